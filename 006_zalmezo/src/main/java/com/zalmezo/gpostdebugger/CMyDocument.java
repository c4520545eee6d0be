/*
 * Styled document with six attribute sets for the debugger views, each built once in the
 * constructor. The getters hand out these same mutable instances, so a caller that changes one
 * changes the style for every later use of it.
 */
package com.zalmezo.gpostdebugger;

import java.awt.Color;

import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * CMyDocument
 * <p>
 * Styled document for the debugger views
 * </p>
 */
public class CMyDocument extends DefaultStyledDocument
{
	private MutableAttributeSet  itsKeywordSet	   = new SimpleAttributeSet();
	private MutableAttributeSet  itsWatchVarSet;
	private MutableAttributeSet  itsFilRecSet;
	private MutableAttributeSet  itsLineNbrSet;
	private MutableAttributeSet  itsSelectedLineNbrSet;
	private MutableAttributeSet  itsNormalSet;

	public CMyDocument()
	{
		super();
		StyleConstants.setForeground(itsKeywordSet, Color.blue);
		StyleConstants.setBold(itsKeywordSet, true);

		itsWatchVarSet = new SimpleAttributeSet();
		StyleConstants.setForeground(itsWatchVarSet, Color.magenta);
		StyleConstants.setBold(itsWatchVarSet, true);

		itsFilRecSet = new SimpleAttributeSet();
		// Same colour and weight as the watch-variable set but a separate object, so either can be
		// changed alone.
		StyleConstants.setForeground(itsFilRecSet, Color.magenta);
		StyleConstants.setBold(itsFilRecSet, true);

		itsLineNbrSet = new SimpleAttributeSet();
		// Sets only bold and no colour. When applied with replace, as CFilFile does to unmark a
		// line, the earlier red colour is removed.
		StyleConstants.setBold(itsLineNbrSet, true);

		itsSelectedLineNbrSet = new SimpleAttributeSet();
		StyleConstants.setForeground(itsSelectedLineNbrSet, Color.red);
		StyleConstants.setBold(itsSelectedLineNbrSet, true);

		itsNormalSet = new SimpleAttributeSet();
		// Colour and weight are set explicitly so that applying this set overwrites any highlight
		// colour or bold left on a range.
		StyleConstants.setForeground(itsNormalSet, Color.black);
		StyleConstants.setBold(itsNormalSet, false);
	}


	public MutableAttributeSet getFILRecAttributeSet()
	{
		return itsFilRecSet;
	}


	public MutableAttributeSet getKeywordAttributeSet()
	{
		return itsKeywordSet;
	}


	public MutableAttributeSet getLineNbrAttributeSet()
	{
		return itsLineNbrSet;
	}


	public MutableAttributeSet getNormalAttributeSet()
	{
		return itsNormalSet;
	}


	public MutableAttributeSet getSelectedLineNbrAttributeSet()
	{
		return itsSelectedLineNbrSet;
	}


	public MutableAttributeSet getWatchVarAttributeSet()
	{
		return itsWatchVarSet;
	}
}
