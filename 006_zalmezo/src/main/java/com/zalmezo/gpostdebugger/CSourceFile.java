package com.zalmezo.gpostdebugger;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.utils.CNumericUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;

//
//CSourceFile - class to represent the Debugger's view of a source file;
//              Also allow for user to set breakpoints at NC program block level
//
public class CSourceFile extends JInternalFrame
{
   BorderLayout borderLayout1 = new BorderLayout();
   JScrollPane mainScrollPane = new JScrollPane();
   protected CMyTextPane fileViewer;

   private CMyDocument itsDoc;
   private IDocumentOwner itsOwner;
   private String itsPath;
   private ArrayList itsLineNbrBreak;
   private boolean isWrap;

   private int itsPrvIndex;
   private int itsPrvLength;

   private Color itsBGColor;
   Border frameBorder;
   private LineNumberReader itsReader;

   static String sIconPath;

   static
   {
      String aIconPath = MySystem.sZalmezoIconPath;
      sIconPath = MySystem.concatenateFileSpecs(aIconPath, "debugger");
   }

   //
   //CSourceFile constructor
   //
   public CSourceFile(String theTitle, boolean theWrap, IDocumentOwner theOwner) {
      // Resizable, not closable, maximizable and iconifiable.
      super(theTitle, true, false, true, true);

      isWrap = theWrap;
      itsOwner = theOwner;
      // Must run before jbInit, which adds fileViewer to the scroll pane.
      setupDocumentAndViewer();
      try {
         jbInit();
      }
      catch (Exception e) {
         e.printStackTrace();
      }
   }

   //
   //checkForContinuation - look at line and determine if it was word
   //                       wrapped to next line (this could be more elegant)
   //
   private boolean checkForContinuation(String theLine) {
      // Lines starting with these words are never treated as continued, even if they end in $. Any
      // other trimmed line ending in $ continues on the next line.
      String aLine = theLine.trim();

      if (aLine.startsWith("PPRINT") || aLine.startsWith("REMARK") ||
          aLine.startsWith("$$") ||
          aLine.startsWith("INSERT") || aLine.startsWith("PARTNO"))
            return false;

      if (aLine.endsWith("$"))
         return true;
      else
         return false;
   }

   //
   //initializeFileObject - clear the document and start reading the file
   //                       into it
   //
   private void initializeFileObject() {
   	//remove current document
      try {
         itsDoc.remove(0, itsDoc.getLength());
      }
      catch (BadLocationException e) {
         e.printStackTrace();
      }

      //read file into the document on a separate thread
      new CReadSrcFile(this, 1);

      //handle line number break point array creation
      itsLineNbrBreak = new ArrayList();
   }

   //
   //jbInit - initialization for swing components
   //
   private void jbInit() throws Exception {
      itsBGColor = new Color(255, 255, 225);  //a light yellow color
      frameBorder = BorderFactory.createMatteBorder(5,5,5,5,new Color(0, 125, 130));
      getContentPane().setLayout(borderLayout1);
      getContentPane().add(mainScrollPane, BorderLayout.CENTER);
      setBorder(frameBorder);
      setFrameIcon(new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "NewIcon.png16")));
      mainScrollPane.getViewport().add(fileViewer,null);
   }

   //
   //markRecordNbr - highlight the line for the given record number and
   //                reset the previously highlighted one
   //
   private void markRecordNbr(String theVal, String theRec) {
      boolean isNum = true;
      String aVal = theVal;
      String aDoc = readDocIntoString(0);
      // A record is found by the "N)   " prefix the reader writes; only its first occurrence is
      // used.
      String aRecStr = new StringBuffer().append(theRec).append(")   ").toString();
      int aIndex = aDoc.indexOf(aRecStr);
      int aLen = 0;

      // With no value, the highlight covers the prefix plus one character: record 12 gives "12)
      // ", 6 characters, so 7. A numeric value uses its own length plus one, so "250" gives 4. A
      // non-numeric value leaves the length at 0.
      if (aVal == null)
         aLen = aRecStr.length() + 1;
      else {
         try {
            Integer.parseInt(aVal);
            aLen = aVal.length() + 1;
         }
         catch (Exception e) {
         }
      }
      // A null or non-empty value moves the highlight. An empty string only clears the previous
      // mark and resets the background to white.
      if (aVal == null || aVal.compareTo("") != 0) {
         itsDoc.setCharacterAttributes(itsPrvIndex, itsPrvLength,
                                       itsDoc.getNormalAttributeSet(), false);
         if (isNum)
            itsDoc.setCharacterAttributes(aIndex, aLen,
                                          itsDoc.getSelectedLineNbrAttributeSet(),
                                          false);
         else
            itsDoc.setCharacterAttributes(aIndex, aLen,
                                          itsDoc.getKeywordAttributeSet(),
                                          false);
         fileViewer.setCaretPosition(aIndex + 1);
         fileViewer.setBackground(itsBGColor);
      }

      else {
         itsDoc.setCharacterAttributes(itsPrvIndex, itsPrvLength,
                                       itsDoc.getNormalAttributeSet(), false);
         fileViewer.setBackground(Color.WHITE);
      }

      // The position and length are kept so the next call can restore normal attributes on this
      // span.
      itsPrvLength = aLen;
      itsPrvIndex = aIndex;
   }

   //
   //readAdditionalSrcLines - read further lines of the source file on a new
   //                         reader thread, numbering from theStartNbr
   //
   public void readAdditionalSrcLines(int theStartNbr) {
   	new CReadSrcFile(this, theStartNbr);
   }

   //
   //readDocIntoString - read document starting at theStart and read to end
   //
   private String readDocIntoString(int theStart) {
      String aDoc = "";

      try {
         // Returns the text from theStart to the end of the document. A start outside the document
         // yields an empty string.
         aDoc = itsDoc.getText(theStart, itsDoc.getLength() - theStart);
      }
      catch (BadLocationException e) {
      }
      return aDoc;
   }

   //
   //setupDocumentAndViewer - get document and its styles
   //
   private void setupDocumentAndViewer() {
      fileViewer = new CMyTextPane(isWrap);
      fileViewer.setEditable(false);
      itsDoc = new CMyDocument();
      fileViewer.setStyledDocument(itsDoc);
   }

   //
   //updateDocumentRecord - mark the given record in the document
   //
   public void updateDocumentRecord(String theVal, String theWatchVar,
                                    String theRec)
   {
      markRecordNbr(theVal, theRec);
   }

   //
	//updateFileObject - update document instance with new file path
	//
	public void updateFileObject(String thePath) {
		itsPath = thePath;
      try {
			// The reader opened here is shared by every CReadSrcFile thread. Each later batch
			// continues from where the previous one stopped.
			if (itsReader != null)
				itsReader.close();
			itsReader = new LineNumberReader(new FileReader(itsPath));
		}
		catch (IOException e) {
			itsReader = null;
			e.printStackTrace();
		}
		initializeFileObject();
		fileViewer.setCaretPosition(0);
	}

   static class CReadSrcFile extends Thread {
   	private int itsLineNbr;
   	private final CSourceFile source;

		public CReadSrcFile(CSourceFile source, int theLineNbr) {
			this.source = source;
			itsLineNbr = 1;
		   itsLineNbr = theLineNbr;
			start();
		}

		//
		//run behavior - read source file contents
		//
		public void run() {
	     	boolean isContinuation = false;
         StringBuffer aBuffer = null;

	     	try {
         	String aLine = source.itsReader.readLine();
         	if (aLine == null)
         		source.itsReader.close();

		     	// Each thread reads at most 2999 physical lines, pausing one second after lines
		     	// 1000 and 2000 so the display can paint.
		     	for (int i = 1; aLine != null && i < 3000; i++) {
         		if (!isContinuation) {
         			// Only the first physical line of a statement gets a number. Continuation
         			// lines are indented two spaces and not numbered, so record numbers count
         			// statements, not lines.
         			aBuffer = new StringBuffer(CNumericUtils.integerToText(itsLineNbr));
                  aBuffer.append(")   ");
         			aBuffer.append(aLine);
         			aBuffer.append("\n");
         			itsLineNbr ++;
         		}
         		else {
         			aBuffer = new StringBuffer("  ");
         			aBuffer.append(aLine);
         			aBuffer.append("\n");
         		}

         		// Whether the next line is a continuation is decided from the current line.
         		isContinuation = source.checkForContinuation(aLine);
         		//deal with huge files by pausing the thread so the display
         		//can show up
            	if (i == 1000 || i == 2000)
            		sleep(1000);
            	source.itsDoc.insertString(source.itsDoc.getLength(),
                                           aBuffer.toString(), null);
            	if (i == 2999)
            		break;
            	aLine = source.itsReader.readLine();
            	// The reader is closed only at end of file. Otherwise it stays open for
            	// readAdditionalSrcLines.
            	if (aLine == null) {
               		source.itsReader.close();
               		break;
            	}
		       }
		       // Passes the next record number whether the batch hit end of file or its line
		       // limit.
		       source.itsOwner.srcFileReadingDone(itsLineNbr);
         }
         catch (Exception e) {
         	source.fileViewer.setText("File could not be read");
         }
	  }
   }

   //
   //CBreakPtEH - handle user's mouse events (in this case, user moves
   //             cursor to left margin of text and clicks)
   //
   static class CBreakPtEH extends MouseAdapter {
   	private final CSourceFile source;

		CBreakPtEH(CSourceFile source) {
			this.source = source;
		}

      public void mouseReleased(MouseEvent e) {
         boolean isDup = false;

         // A release within 25 pixels of the left edge toggles a breakpoint on the caret's line.
         if (e.getX() < 25) {
            int aCaretPos = source.fileViewer.getCaretPosition();
            Element aElem = source.itsDoc.getParagraphElement(aCaretPos);
            // Paragraph index plus one gives a 1-based physical line number. Continuation lines
            // are counted too, so this can differ from the record number.
            int aCt = aElem.getParentElement().getElementIndex(aCaretPos);
            aCt ++;
            //verify if this line is already set as a breakpt
            for (int i = 0; i < source.itsLineNbrBreak.size(); i++) {
               Integer aInt = (Integer)source.itsLineNbrBreak.get(i);
               if (aCt == aInt.intValue()) {
                  isDup = true;
                  break;
               }
            }
            if (isDup) {
               // Only the first 8 characters, the number prefix, change. Unmarking replaces the
               // attributes, while marking merges into them.
               source.itsDoc.setCharacterAttributes(aElem.getStartOffset(),
                                                    8,
                                                    source.itsDoc.getLineNbrAttributeSet(),
                                                    true);
               // Removes one entry equal to aCt; duplicates are never added, because a repeat
               // click takes this branch.
               source.itsLineNbrBreak.remove(new Integer(aCt));
            }
            else {
               source.itsDoc.setCharacterAttributes(aElem.getStartOffset(),
                                                    8,
                                                    source.itsDoc.getSelectedLineNbrAttributeSet(),
                                                    false);
               source.itsLineNbrBreak.add(new Integer(aCt));
            }
         }
      }
   }
}
