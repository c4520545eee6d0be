package com.zalmezo.cimpro;

import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.library.file_utils.CManageFilepaths;
import com.zalmezo.library.filechooser.CFileChooser;
import com.zalmezo.library.filechooser.CMyFileFilter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JFileChooser;

/**
 * This class is the superclass for the display file operation.
 * Two methods are available to other classes: <I>displayQueFileDataFile(String, String)</I> and <I>displaySingleFile(String)</I>.
 *
 */
public class CDataDocFile {

	/**
	 * Kind codes for the document being shown. A subclass stores one in itsType, and
	 * selectFileFromList passes it to CNoFileDialog.
	 */
	protected static final int TYPE_ACL = 2;
	protected static final int TYPE_HTM = 5;
	protected static final int TYPE_LST =  1; 
	protected static final int TYPE_PUN =  4;
	protected static final int TYPE_SRC =  3; 

	protected boolean isPTC;
	protected boolean isQueFile = false;  // indicates whether a que file was posted
	protected CFileChooser itsChooser;
	protected String itsDir;
	private String itsEditor;
	protected String itsExt;
	protected CCimProFrame itsFrame;
	protected String itsName;
	protected String[] itsNameArray;   // used only if a que file was posted
	protected String itsSource;
	protected int itsType;
	
	public CDataDocFile( CCimProFrame theFrame, boolean thePTC, String theEditor, String thePath ) {
		itsFrame = theFrame;
		isPTC = thePTC;
		itsEditor = theEditor;
		itsSource = thePath;
		
		// The chooser belongs to the frame and is reused, so filters left by an earlier instance
		// are cleared before new ones are added.
		itsChooser = itsFrame.getSimpleChooser();
		itsChooser.resetChoosableFileFilters();  // clear old filters
		CManageFilepaths aParser = new CManageFilepaths( itsSource );
		itsDir = aParser.getDirectory();
		itsName = aParser.getName();
		// Lowercased so that "QUE" or "Que" also selects the que-file path below.
		itsExt = aParser.getExtension().toLowerCase();  // to avoid case issues
		setupFileChooser();
		
		// create an array with the que files available
		if ( itsExt.compareTo("que") == 0 ) {
			isQueFile = true;
			createQueFileNameArray();
		}
		
	}
	
	/**
	 * Based upon the arrayList of que file
	 * paths that was returned from <I>readQueFilePublic()</I>,
	 * a String array containing only the associated filenames
	 * ( no path ) is created.
	 */
	private void createQueFileNameArray() {
		// Positions in itsNameArray match positions in this list. An entry that is not used
		// becomes "" rather than being dropped.
		ArrayList aQueFiles = itsFrame.readQueFilePublic(null);  // overloaded method - only specify method for getting all files
		int aSize = aQueFiles.size();
		itsNameArray = new String[aSize];
		
		// createQueFileNameArray is only invoked when the file being worked on
		// is a que file.  All files that are not in the same parent directory
		// are invalid ( i.e., the file is not part of the que actively 
		//being displayed ).
		int aIndex = itsSource.lastIndexOf( System.getProperty("file.separator") );
		String aDir = itsSource.substring( 0, aIndex );
				
		for ( int i = 0; i < aSize; i++ ) {
			String aPath = aQueFiles.get(i).toString();
			// Example: with source C:\jobs\a.que, aDir is C:\jobs, so only paths under it
			// contribute a name.
			if ( aPath.startsWith(aDir) ) {
				CManageFilepaths aParser = new CManageFilepaths( aPath );
				itsNameArray[i] = aParser.getNameExt();
			}
			else
				itsNameArray[i] = "";
		}
	}
	
	/**
	 * @param theExt String containing the name of the extension of the file to be displayed.
	 * @param theFilterWording A description describing the associate files.
	 */
	protected void displayQueFileDataFile( String theExt, String theFilterWording ) {
		
		String aFilename = itsDir;
		CMyFileFilter aFilter = new CMyFileFilter(false);
		aFilter.addDescription(theFilterWording);

		// Requires a que source, because itsNameArray is only built for one. Empty placeholders
		// are skipped. A null theExt uses the que names unchanged.
		int aSize = itsNameArray.length;
		for ( int i = 0; i < aSize; i++ ) {

			CCimProUtils aUtils = new CCimProUtils();
			if ( theExt != null ) {
				if ( itsNameArray[i].compareTo("") != 0 ) {
					aFilename = aUtils.replaceExtension( itsNameArray[i], theExt, isPTC );
					aFilter.addNameAndExtension( aFilename );
				}			
			}
			else {
				if ( itsNameArray[i].compareTo("") != 0 ) {
					aFilename = itsNameArray[i];
					aFilter.addNameAndExtension( aFilename );
				}
			}
		} // end for
	
		itsChooser.addChoosableFileFilter( aFilter );
		// Nothing is launched when no file is selected.
		int aReply = itsChooser.showOpenDialog( itsFrame );
		File aFile = itsChooser.getSelectedFile();
		if ( aReply == JFileChooser.APPROVE_OPTION && aFile != null )
			launchFileViewer( aFile.getAbsolutePath() ); // method invoked for all dialogs
	}
	
	/**
	 * If the source file was <B>not</B>
	 * a que file, this method is invoked to either 
	 * display the specified file OR, if that file does not
	 * exist, to let the user select a file.
	 * 
	 * @param theExt File extension (without the dot - .).
	 */
	protected void displaySingleFile( String theExt ) { 
	
		String aFilename = itsSource;
		
		// Add a check for sd files (sd files do not have to use the proper
		// acl extension as long as there is a single period.  For PTC
		// files (i.e., ptc sd files), two periods must exist in the name).
		// When CimPRO ( or CIMRIGS ) was working with a que file, the files
		// in the que file may or may have not contained the .ptc designation -
		// thus the check must be made.
		if ( !isPTC ) {
			// Example: part.ptc.acl has its first dot at 4 and its last at 8, so it is treated as
			// PTC. A name with a single dot leaves isPTC false.
			String aName = new File( aFilename ).getName();
			int aDot = aName.indexOf( "." );
			int aDot2 = -1;
			if ( aDot > -1 ) {
				aDot2 = aName.lastIndexOf( "." ); 
				if ( aDot != aDot2 )
					isPTC = true;
			}
		}
				
		// isPTC decides how replaceExtension builds the name, so the check above must run first.
		if ( theExt != null ) {
			CCimProUtils aUtils = new CCimProUtils();
			aFilename = aUtils.replaceExtension( itsSource, theExt, isPTC );
		}
		
		File aFile = new File( aFilename );		
		// If the derived file is missing, the user is offered a dialog instead of an error.
		if ( aFile.exists() ) {
			launchFileViewer( aFile.getAbsolutePath() );
		}
		else
			selectFileFromList( theExt );
	}
	
	/**
	 * The text invoked should be text based and should 
	 * not utilize a large amount of formatting.
	 * It is recommended that the text generate from this class
	 * be in the form of an ASCII document.
	 * @param thePath Path of the file to be displayed.
	 * */
	protected void launchFileViewer( String thePath ) {
		Runtime aRt = Runtime.getRuntime();
		String[] aArray = new String[2];

		// Only a lowercase ".htm" ending opens the browser chain. Every other path goes to the
		// text editor.
		if ( thePath.endsWith( ".htm" ) ) {

		    String[] aCmdURL  = { "cmd.exe", "/c", "start", "\"\"", thePath };

		    // exec throws only when the process cannot be started, not when the file fails to
		    // open. The fallbacks below run only on that failure.
		    try {
				aRt.exec( aCmdURL ); 
		    }catch( IOException e ) {
		    		// Second attempt: the browser configured in the frame.
		    		aArray[0] = itsFrame.getBrowser();
				aArray[1] = thePath;
				try {
					aRt.exec( aArray );
				}
				catch ( IOException e2 ) { // one more try with this hard coded value
					aArray[0] = "C:\\Program Files\\Internet Explorer\\iexplore.exe";
					aArray[1] = thePath;
					try {
						aRt.exec( aArray );
					}
					catch ( IOException e3 ) {
						String aMsg1 = "Either the specified HTML files does not exist or you will need to\n specifiy the path to your default Browser.  To set the path to the Broswer, go to\n the \"System Settings\" dialog (Main System Settings tab) and specify the Browser path.";
						CMessageBox.errorMessage( itsFrame, aMsg1, "CimPro" );
					}
				}
		    }
		}
		else {
			// The array form of exec passes thePath as one argument, so spaces in it are not
			// split.
			aArray[0] = itsEditor;
			aArray[1] = thePath;
			try {
				aRt.exec( aArray );
			}
			catch ( IOException e3 ) {
				String aMsg2 = "The specified Text Editor does not exist.  Please verify that the Text Editor is valid.\nIf you are using a standard Windows editor such as WordPad and have not specified\nits complete path, you may be required to set the full path.";
				CMessageBox.errorMessage( itsFrame, aMsg2, "CimPro" );
			}
		}
	}
	
	
	/**
	 * Only an approved choice of an existing file is opened.
	 */
	protected void openFileChooser() {
		int aReply = itsChooser.showOpenDialog( itsFrame );
		if ( aReply == JFileChooser.APPROVE_OPTION ) {
			File aFilename = itsChooser.getSelectedFile();
			if ( aFilename.exists() )
				launchFileViewer( aFilename.getAbsolutePath() );
		}		
	}
	
	/**
	 * Invoked if the actual associated file did not exist.
	 * A dialog is shown; depending on its result the file chooser
	 * is opened and the selected file is displayed.
	 *
	 */
	protected void selectFileFromList( String theExt ) {
		int aLoc = 0;
		CNoFileDialog aDialog = new CNoFileDialog( itsFrame, itsType );
		// Modal, so setVisible blocks until the dialog closes and getX is read afterwards.
		aDialog.setModal( true );
		aDialog.setVisible( true );
		aLoc = aDialog.getX();
		// Only a result of 0 opens the chooser. Any other value ends without showing a file.
		if ( aLoc == 0 ) {
			int aReply = itsChooser.showOpenDialog( itsFrame );
			File aFile = itsChooser.getSelectedFile();
			if ( aReply == JFileChooser.APPROVE_OPTION && aFile != null && aFile.exists() ) 
				launchFileViewer( aFile.getAbsolutePath() );
		}
	}

	private void setupFileChooser() {
		// The chooser starts in the source file's directory.
		itsChooser.setCurrentDirectory( new File( itsDir ) );
		itsChooser.setDialogTitle( "Select Desired File" );
		itsChooser.setMultiSelectionEnabled( true );
	}
	
}
