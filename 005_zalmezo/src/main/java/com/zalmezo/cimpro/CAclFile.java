/*
 * An ACL-typed document file: the constructor sets itsType, and the display method shows either a
 * queue-file data listing with extension "acl" or one single file, depending on isQueFile.
 */
package com.zalmezo.cimpro;

public class CAclFile extends CDataDocFile {
	private final static String EXT = "acl";
	private final static String DESC = "ACL files for specified source file";
	
	public CAclFile(CCimProFrame theFrame, boolean thePTC, String theEditor, String thePath) {
		super(theFrame, thePTC, theEditor, thePath);
		itsType = TYPE_ACL;
	}

	public void displayAclFile() {
	    if (isQueFile) {
	        displayQueFileDataFile (EXT, DESC);
	    }
	    else {
	        displaySingleFile (EXT);
	    }
	}
}
