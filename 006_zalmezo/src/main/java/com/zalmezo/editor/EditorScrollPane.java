/*
 * Scroll pane around an Editor that installs an EditorScrollBar as its vertical bar, creating it
 * once and reusing it.
 */
package com.zalmezo.editor;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;

public class EditorScrollPane extends JScrollPane {
	protected Editor itsEditor = null;
	protected EditorScrollBar itsVerticalScrollBar;

	public EditorScrollPane( Editor theEditor ) {
		super( theEditor );
		createScrollBar();
		itsEditor = theEditor;
		}

	public EditorScrollPane() {
		super();
		createScrollBar();
		}

	public JScrollBar createScrollBar() {
		if ( itsVerticalScrollBar == null )
			itsVerticalScrollBar = new EditorScrollBar();
		return itsVerticalScrollBar;
		}
	
	@Override
	public JScrollBar createVerticalScrollBar() {
		return createScrollBar();
		}
		
	public void finalize() {
		itsEditor = null;
		}
		
	public Editor getEditor() {
		return itsEditor;
		}
	}
