/*
 * Hosts an embedded editor control center that opens the given file or a new document, set up in
 * one of two ways depending on the type. It implements the owner callbacks the control center
 * calls: exit closes the editor and disposes the dialog. Closing the window also goes to the
 * editor's onClose. Everything is built in the constructor, so the dialog is ready as soon as it
 * is shown.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.editor.Editor;
import com.zalmezo.editor.EditorControlCenter;
import com.zalmezo.editor.FIL_EditorControlCenter;
import com.zalmezo.editor.IEditorControlCenterOwner;
import com.zalmezo.lib1.utils.CGeneralUtilities;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CEditorDialog extends JDialog
        implements IEditorControlCenterOwner
{
	//=====================================================
	// INNER CLASS:  CWindowEH
	//=====================================================
	static class CWindowEH extends WindowAdapter
	{
		private final CEditorDialog itsDialog;

		CWindowEH(CEditorDialog theDialog)
		{
			itsDialog = theDialog;
		}

		public void windowClosing( WindowEvent e  )
		{
			// Uses the dialog's private editor field directly; that field is set during
			// construction, before this listener is added.
			itsDialog.itsEditor.onClose();
		}
	}

	private int itsType;
	private String itsPath;
	private FIL_EditorControlCenter itsEditor;
	private Editor itsFile;

	public CEditorDialog(JFrame theFrame, int theType, String thePath)
	{
		super(theFrame);
		itsType = theType;
		itsPath = thePath;

		jbInit();
	}

//===============================================================
// Implementation of IEditorControlCenterOwner Interface
//===============================================================
	public void IEditorControlCenterOwner_bringToFront(EditorControlCenter theCC)
	{
	}

	public String IEditorControlCenterOwner_getHelpAboutText(EditorControlCenter theCC)
	{
		return("About FIL Editor...");
	}

	public String IEditorControlCenterOwner_getHelpText(EditorControlCenter theCC)
	{
		return("Help...");
	}

	/**
	 * Closes the editor before hiding and disposing the dialog; exceptions during disposal are
	 * ignored.
	 */
	public void IEditorControlCenterOwner_onExit(EditorControlCenter theCC)
	{
		theCC.isDocumentEdited(itsFile);
		itsEditor.onClose();
		try
		{
			setVisible( false );
			dispose();
		}
		catch (Exception err)
		{
		}
	}

	public void IEditorControlCenterOwner_onHelp(EditorControlCenter theCC)
	{
	}

	public void IEditorControlCenterOwner_onHelpAbout(EditorControlCenter theCC)
	{
	}

//===============================================================
// Private Methods
//===============================================================
	private void jbInit()
	{
		if (itsType == 1)
			this.setTitle( "Text Editor");
		else
			this.setTitle( "FIL Editor");
		this.setSize(625, 650);
		CGeneralUtilities.centerDialog( this );

		// The editor is created before the window listener is attached, so a close event always
		// finds itsEditor set.
		launchJavaEditor();
		this.addWindowListener( new CWindowEH( this ));
	}

	private void launchJavaEditor()
	{
		itsEditor = new FIL_EditorControlCenter(this,AppState.sAppState);
		getContentPane().add( itsEditor );
		// Type 1 limits file choice to .vtb files and disables one action mask; other types
		// disable a different mask.
		if (itsType == 1)
		{
			itsEditor.addFileFilter( "*.vtb", "Vocabulary Files (*.vtb)");
			itsEditor.setActiveFileFilter("*.vtb");
			itsEditor.disableActions(8388608L);
		}
		else
			itsEditor.disableActions(10485771L);
		itsEditor.takeFocus();
		// A null path starts a blank document; otherwise the path is opened. Either way the
		// returned document is kept in itsFile for the exit callback.
		if (itsPath == null)
		{
			itsFile = itsEditor.newDocument();
		}
		else
		{
			itsFile = itsEditor.openDocument(itsPath);
		}
	}
}
