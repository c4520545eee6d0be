/*
 * Supplies lines and previous-line offsets by text offset; both lookups may throw IndentException.
 */
package com.zalmezo.editor;

public interface IIndentorOwner
{
public String getLineWithOffset(int theOffset)
    throws IndentException;
public int getOffsetOfPreviousLine(int theOffset)
    throws IndentException;
}
