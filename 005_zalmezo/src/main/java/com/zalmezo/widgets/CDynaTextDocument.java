/*
 * Plain text document that makes the protected write lock callable as lock and unlock.
 */
package com.zalmezo.widgets;

import javax.swing.text.PlainDocument;

class CDynaTextDocument extends PlainDocument {
	public CDynaTextDocument() {		
		super();
	}
	public void lock() {
		writeLock();
	}
	public void unlock() {
		writeUnlock();
	}
}
