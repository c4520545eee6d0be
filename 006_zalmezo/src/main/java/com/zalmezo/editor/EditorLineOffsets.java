package com.zalmezo.editor;

/**
 * This object contains the offsets of a single editor line.
 */
public class EditorLineOffsets {
	/** This is the offset into the file at the line's beginning. */
	public int itsBegOffset = 0;
	/** This is the offset into the file at the line's end. */
	public int itsEndOffset = 0;

	/**
	 * EditorLineOffsets constructor comment.
	 */
	public EditorLineOffsets(int theBeg, int theEnd) {
		super();

		// Both offsets are stored as given, with no check on their order.
		itsBegOffset = theBeg;
		itsEndOffset = theEnd;
	}
}
