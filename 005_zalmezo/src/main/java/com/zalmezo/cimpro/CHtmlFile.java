package com.zalmezo.cimpro;

/**
 * This class invokes a viewer for the HTML file associated with the CL file being
 * worked upon.  If this class is invoked from the file/file que class, a
 * Que class processor can be used to allow the viewing of another HTML file
 * from the file/que file.
 *
 */
public class CHtmlFile extends CDataDocFile {

	private static final String DESC = "HTML file group for specified source file";
	private static final String EXT = "htm";
	
	public CHtmlFile( CCimProFrame theFrame, boolean thePTC, String theEditor, String thePath ) {
		super( theFrame, thePTC, theEditor, thePath );
		// Set after super returns, so the base constructor never sees it. It is read later by
		// selectFileFromList.
		itsType = TYPE_HTM;
	}
	
	public void displayHtmlFile() {
		// A que source offers a chooser filtered to the .htm counterparts. Otherwise the matching
		// file opens directly.
		if ( isQueFile )
						
			displayQueFileDataFile( EXT, DESC );
		else
			displaySingleFile( EXT );
	}
}
