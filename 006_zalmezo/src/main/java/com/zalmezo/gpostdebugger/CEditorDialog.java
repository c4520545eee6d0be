package com.zalmezo.gpostdebugger;

import com.zalmezo.editor.Editor;
import com.zalmezo.editor.EditorControlCenter;
import com.zalmezo.editor.FIL_EditorControlCenter;
import com.zalmezo.editor.IEditorControlCenterOwner;
import com.zalmezo.lib1.utils.CGeneralUtilities;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * CEditorDialog
 * <p>
 * Invokes the Java Text Editor.
 * </p>
 */
public class CEditorDialog extends JDialog implements IEditorControlCenterOwner
{
	private FIL_EditorControlCenter	itsEditor;

	private String                  itsPath;
	private Editor                  itsFile;

	/**
	 * Constructor
	 * 
	 * <p>
	 * Invokes the java text editor.
	 * </p>
	 * 
	 * @param theFrame	references the Debugger Window
	 */
	public CEditorDialog(JFrame theFrame, String thePath)
	{
		super(theFrame);
		itsPath = thePath;
		jbInit();
	}


	/**
	 * Instructs the owner to bring the document to the front (top of z-order)
	 */
	public void IEditorControlCenterOwner_bringToFront(EditorControlCenter theCC)
	{
	}


	/**
	 * returns the "About" Dialog text asociated with this owner
	 */
	public String IEditorControlCenterOwner_getHelpAboutText( EditorControlCenter theCC)
	{
		// Fixed text handed to the editor for its About dialog.
		return "About Text Editor...";
	}


	/**
	 * returns the Help text associated with this owner
	 */
	public String IEditorControlCenterOwner_getHelpText   ( EditorControlCenter theCC)
	{
		// Fixed text handed to the editor for its Help action.
		return "Help...";
	}


	/**
	 * Instructs the Owner that the Document is no longer related to the owner
	 */
	public void IEditorControlCenterOwner_onExit(EditorControlCenter theCC)
	{
		theCC.isDocumentEdited(itsFile);
		// The editor is closed before the dialog is hidden and disposed.
		itsEditor.onClose();
		
		try 
		{
			// Exceptions from hiding or disposing are ignored, so onExit always returns normally.
			setVisible(false);
			dispose();
		}
		catch (Exception e1){}
	}


	/**
	 * Instructs the Owner to launch the help system
	 */
	public void IEditorControlCenterOwner_onHelp(EditorControlCenter theCC)
	{
	}


	public void IEditorControlCenterOwner_onHelpAbout(EditorControlCenter theCC)
	{
	}

	
	private void jbInit() 
	{ 
		setTitle("Text Editor");
		setSize(625,650);
	    CGeneralUtilities.centerDialog(this);

	    // The editor is created before the window listener is added, so itsEditor is set whenever
	    // windowClosing runs.
	    launchJavaEditor();

		addWindowListener(new CWindowEH());
	}


	/**
	 * launchJavaEditor();
	 * launch the text editor
	 */
	private void launchJavaEditor()
	{
		// Passing this dialog as owner is how the editor reaches the IEditorControlCenterOwner
		// callbacks above.
		itsEditor = new FIL_EditorControlCenter(this, CAppState.sAppState);
		getContentPane().add(itsEditor);

		// Disable the editor actions selected by this mask
		itsEditor.disableActions(8388608L);
		itsEditor.takeFocus();
		// A null path opens a new, empty document; otherwise the named file is opened.
		if (itsPath == null)
		{
			itsFile = itsEditor.newDocument();
		}
		else
		{
			itsFile = itsEditor.openDocument(itsPath);
		}
	}


	class CWindowEH extends WindowAdapter
	{
		public void windowClosing(WindowEvent e)
		{
			itsEditor.onClose();
		}
	}	// end class CWindowEH
}
