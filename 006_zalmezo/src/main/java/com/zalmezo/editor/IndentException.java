/*
 * Checked exception with no fields or message of its own, so only its type carries meaning.
 */
package com.zalmezo.editor;

public class IndentException extends Exception
{
}
