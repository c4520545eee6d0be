/*
 * Builds a panel that shows a document in a read-only Editor inside a scroll pane, with a
 * CommonSearchControls strip along the bottom. The controls call doFind, which forwards to the
 * editor's findText. loadSearchDocument loads a file into that same editor. The constructor sets
 * the global EditorStyleSheet.sEditorStyleSheet before building the editor, scroll pane and
 * controls, and puts the previous sheet back once they exist.
 */
package com.zalmezo.editor;

import com.zalmezo.lib1.system.MySystem;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.io.File;

import javax.swing.JPanel;

/**
 * Class holds a common search window.
 */
public class CommonSearch 
	extends JPanel
{
	CommonSearchControls 	itsControls		= null;
	boolean				  	itsDoneLayout	= false;
	Editor				  	itsEditor		= null;
	ICommonSearchOwner	  	itsOwner		= null;
	EditorScrollPane	  	itsScrollPane	= null;

	public CommonSearch(ICommonSearchOwner theOwner)
 	{
	    itsOwner 	= theOwner;
	 
	    //	temporarily swap in an indented style sheet while the editor is built
	    EditorStyleSheet aCurStyle = EditorStyleSheet.sEditorStyleSheet;
	 
	    EditorStyleSheet.sEditorStyleSheet = new EditorStyleSheet(null);
	    EditorStyleSheet.sEditorStyleSheet.setLineIndent(6);
	    EditorStyleSheet.sEditorStyleSheet.setIndentActive(true);
		
		itsEditor 			= new Editor(itsOwner);
	    itsScrollPane 		= new EditorScrollPane(itsEditor);
	    itsControls 		= new CommonSearchControls(this);	
	    itsEditor.setEditable(false);
	    // Restoring only after all three components exist keeps the indented sheet in place for
	    // their whole construction.
	    EditorStyleSheet.sEditorStyleSheet = aCurStyle;
	    
	    setLayout(new BorderLayout());
	    add(itsScrollPane, BorderLayout.CENTER);
	    add(itsControls, BorderLayout.SOUTH);
 	 }

	public int doFind(String theText, boolean theFwd, boolean theCase, boolean theWhole)
	{
	  // The first argument is always false and the direction is inverted, so a forward search
	  // passes false; the caller treats a result of -1 as not found.
	  return itsEditor.findText(false, !theFwd, theText, theCase, theWhole);
	}

	public void loadSearchDocument(String theFile)
	{
	    // The file name is resolved relative to MySystem.sZalmezoDocPath.
	    String aDoc = MySystem.concatenateFileSpecs(MySystem.sZalmezoDocPath, theFile);
	 
	    itsEditor.reloadFile(new File(aDoc));
	}
   
  	public void paint (Graphics g) 
 	{   super.paint(g);
 	
	  // The flag limits the parent and panel relayout to the first paint; later paints skip it.
	  if (!itsDoneLayout)
	  {  itsDoneLayout = true;
	  	 getParent().doLayout();
	   	 doLayout();
	  }//if
   
   	}//paint
   
}//class CommonSearch
