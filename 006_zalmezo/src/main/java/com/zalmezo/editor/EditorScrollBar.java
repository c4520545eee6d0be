/*
 * Vertical scroll bar whose unit step follows the shared style sheet. It registers with the sheet
 * on construction, and on each update sets the step to lines-per-scroll times the font's line
 * height: 3 lines at height 16 gives 48. The default step is 20 until the first update.
 */
package com.zalmezo.editor;

import com.zalmezo.lib1.system.MySystem;

import java.awt.Font;
import java.awt.FontMetrics;

import javax.swing.JScrollBar;

public class EditorScrollBar extends JScrollBar implements IEditorStyleSheetUser {
	protected Font itsFont;
	protected FontMetrics itsFontMetrics;
	protected int itsLinesPerScroll = 3;
	protected int itsUnitInc = 20;

	public EditorScrollBar() {
		EditorStyleSheet.sEditorStyleSheet.addUser( this );
		}

	/**
	 * Only the update callback changes state, so the other notifications do nothing.
	 */
	public void IEditorStyleSheetUser_onStyleSheetChange( EditorStyleSheet theStyleSheet ) {
		}
	public void IEditorStyleSheetUser_postAllStyleSheetChangeNotifications( EditorStyleSheet theStyleSheet ) {
		}
	public void IEditorStyleSheetUser_postPostAllStyleSheetChangeNotifications( EditorStyleSheet theStyleSheet ) {
		}
	public void IEditorStyleSheetUser_updateFromStyleSheet( EditorStyleSheet theStyleSheet ) {
		itsFont = theStyleSheet.getFont();
		itsFontMetrics = MySystem.getFontMetrics( itsFont );
		itsLinesPerScroll = theStyleSheet.getLinesPerScroll();
		itsUnitInc = itsLinesPerScroll * itsFontMetrics.getHeight();
		}

	public void finalize() {
		EditorStyleSheet.sEditorStyleSheet.removeUser( this );
		}

	/**
	 * Direction is ignored, so up and down scroll by the same amount.
	 */
	public int getUnitIncrement( int direction ) {
		return itsUnitInc;
		}
		
	}
