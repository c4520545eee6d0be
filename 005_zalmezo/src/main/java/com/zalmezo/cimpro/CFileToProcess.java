/*
 * Keeps the active file's path split into directory, base name, extension and name-with-extension,
 * and rebuilds the dependent parts through defineFileDetails whenever one part changes. Each
 * public update method clears itsDirChanged, stores its one part, then passes a selector constant
 * so that only the fields derived from that part are recomputed. Paths are built as directory plus
 * name with no separator inserted, so the stored directory must already end with one. The class
 * also carries the CAD type, machine type, executable name, base and punch extension lists, and a
 * list of posts that getPostList_Array turns into display strings.
 */
package com.zalmezo.cimpro;

import com.zalmezo.library.cadcam.CCadCamTypes;
import com.zalmezo.library.cadcam.CCadItem;
import com.zalmezo.library.file_utils.CManageFilepaths;

import java.io.File;
import java.util.ArrayList;

/**
*	This class holds important information about the
*	active file and the directory that the file belongs to.
*/

public class CFileToProcess {
	
	/**
	 * These selectors pick the branch in defineFileDetails; PATH (0) has no case of its own and
	 * falls to the default branch, as does any unlisted value, so both reparse the whole path.
	 */
	static final int DIR = 1;
	static final int EXT = 4;
	static final int NAME = 3;
	static final int NAME_EXT = 2;
	static final int PATH = 0;
	/**
	 * The _LATHE names are chosen when itsMachType is 1 and the _MILL names for any other machine
	 * type.
	 */
	static final String PTC_LATHE = "ptcpostl.exe";
	static final String PTC_MILL = "ptcpostm.exe";
	static final String SURFCAM_LATHE = "spostl.exe";
	static final String SURFCAM_MILL = "spostm.exe";
	
	private boolean isLibraryFlag;  // indicates whether files should be posted from library directory
	private ArrayList itsBaseExt;  // Arraylist of String obj
	private int itsCadType;
	/**
	 * Extension that validateFile appends when itsPath does not exist; it changes only when
	 * isChgExt is true, through updateExtension, or through setCurExt.
	 */
	private String itsCurExt;
	/**
	 * Set only when an update actually moves the file to a different directory; every update
	 * method clears it first, so it reports just the most recent update.
	 */
	private boolean itsDirChanged;
	private String itsDirectory;
	private String itsExecutable;
	private String itsExtension;
	private String itsFilename;
	private String itsFilenameExt;
	private int itsMachType;
	private String itsPath 		= "";
	private ArrayList itsPostList;
	private ArrayList itsPunchExt;  // arraylist String 
	
	public CFileToProcess() {
		itsDirectory = "";
		itsFilename = "";
		itsExtension = "";
		itsFilenameExt = "";
		itsExecutable = "";
		// 103 is only the starting capacity; the list still grows past it.
		itsPostList = new ArrayList( 103 );
	}
	
	public void addPostToList( Object thePost ) {
		itsPostList.add( thePost );
	}
	
	public void addPunchFileExt( ArrayList theExts ) {
		itsPunchExt = theExts;
	}
	
	public void clearPostList() {
		itsPostList.clear();
	}
	
	/**
	 * Before any update, DBG_MBX.G03 is deleted from the directory held at that moment. Worked
	 * example for NAME: directory "C:\jobs\", name "part", extension "nc" gives
	 * name-with-extension "part.nc" and path "C:\jobs\part.nc".
	 */
	private void defineFileDetails( int theUpdate, boolean isChgExt ) {
		// remove ghost file
		File aG03 = new File( itsDirectory.concat("DBG_MBX.G03") );
		if ( aG03.exists() )
			aG03.delete();
		CManageFilepaths aParser = new CManageFilepaths( itsDirectory );
		// case 0 indicates "statup" mode when this class is instantiated
		switch ( theUpdate ) {
			default:  // PATH - the whole path is parsed
				// The old directory is saved so that, after reparsing, a change of directory can
				// set itsDirChanged.
				String aTmpDir = itsDirectory;
				aParser.updateParser( new File(itsPath) );
				itsDirectory = aParser.getDirectory();
				itsFilename = aParser.getName();
				itsExtension = aParser.getExtension();
				itsFilenameExt = aParser.getNameExt();
				if ( aTmpDir.compareTo(itsDirectory) != 0 )
					itsDirChanged = true;
				if ( isChgExt )
					itsCurExt = itsExtension;				
				break;
			case DIR:
				// Name and extension are kept; only the path is rebuilt from the new directory.
				itsPath = itsDirectory + itsFilenameExt;
				break;
			case NAME_EXT:
				// The stored name-with-extension is split again into base name and extension
				// before the path is rebuilt.
				aParser.updateParser( new File(itsFilenameExt) );
				itsFilename = aParser.getName();
				itsExtension = aParser.getExtension();
				itsPath = itsDirectory + itsFilenameExt;
				if ( isChgExt )
					itsCurExt = itsExtension;
				break;
			case NAME:
				itsFilenameExt = itsFilename + "." + itsExtension;
				itsPath = itsDirectory + itsFilenameExt;
				break;
			case EXT:
				itsFilenameExt = itsFilename + "." + itsExtension;
				itsPath = itsDirectory + itsFilenameExt;
				itsCurExt = itsExtension;
				break;
		}
	}
	
	public ArrayList getBaseExt() { 
		return itsBaseExt;
	}
	
	public int getCadType() {
		return itsCadType;
	}
	
	public String getDirectory() {
		return itsDirectory;
	}
	
	public String getExecutable() {
		return itsExecutable;
	}
	
	public String getExtension() {
		return itsExtension;
	}
	
	public String getFilename() {
		return itsFilename;
	}
	
	public String getFilenameAndExt() {
		return itsFilenameExt;
	}
	
	public int getMachineType() {
		return itsMachType;
	}
	
	/**
	 *	Returns the absolute path to the active file.
	 */
	public String getPath() {
		return itsPath;
	}
	
	public ArrayList getPostList() {
		return itsPostList;
	}
	
	/**
	 * CPostItem entries are shown through getFormattedStyle; any other object, such as a plain
	 * string, falls back to toString. An empty list gives an empty array.
	 */
	public String[] getPostList_Array() {
		int aSize = itsPostList.size();
		String[] aPosts = new String[aSize];
		for ( int i = 0; i < aSize; i++ ) {
			try {
				aPosts[i] = ( (CPostItem) itsPostList.get(i) ).getFormattedStyle();
			}
			catch( ClassCastException e ) {  // if extra info about the posts doesn't exist (e.g., path, dir)
				aPosts[i] = itsPostList.get(i).toString();
			}
		}
		return aPosts;
	}
	
	public ArrayList getPunchFileExt() {
		return itsPunchExt;
	}
	
	public boolean isDirChanged() {
		return itsDirChanged;
	}
	
	public boolean isLibraryPosts() {
		return isLibraryFlag;
	}
	
	
	//********************* UPDATE METHODS **********************
	
	private void performCadTypeUpdate( int theVal ) {
		// A negative value means no CAD type: the executable is left unchanged and the base
		// extension list holds only "acl". For SURFCAM the executable depends on itsMachType, so
		// the machine type must be set before this call.
		CCadCamTypes aType = new CCadCamTypes();
		itsCadType = theVal;
		if ( itsCadType >= 0 ) {
			CCadItem aItem = aType.getSpecifiedCadItem( theVal );
			if ( itsCadType == CCadCamTypes.SURFCAM ) { // SurfCAM
				if ( itsMachType == 1 )
					itsExecutable = SURFCAM_LATHE;
				else
					itsExecutable = SURFCAM_MILL;
			}
			else {
				itsExecutable = aItem.getWindowsExe();
			}
			itsBaseExt = aItem.getFileExt();
		}
		else {
			itsBaseExt = new ArrayList(3);
			itsBaseExt.add( "acl" );  // the default extension base to use in creating sd file groups
		}
	}
	
	public void setBaseExt( ArrayList theExt ) {
		itsBaseExt = theExt;
	}
	
	public void setCadType( int theVal ) {
		itsCadType = theVal;
	}
	
	public void setCurExt( String theExt ) {
		itsCurExt = theExt;
	}

	public void setExecutable( String thePath ) {
		itsExecutable = thePath;
	}
	
	public void setLibraryPostFlag( boolean theVal ) {
		isLibraryFlag = theVal;
	}
	
	public void setMachineType( int theVal ) {
		itsMachType = theVal;
	}
	
	public void updateCadType( int theVal ) { // essentially, this is an initial setup
		performCadTypeUpdate( theVal );
	}
	
	/**
	 * The comparison runs before the assignment so that a change of directory is detected.
	 */
	public void updateDirectory( String theDir ) {
		itsDirChanged = false;
		if ( theDir.compareTo(itsDirectory) != 0 )
			itsDirChanged = true;
		itsDirectory = theDir;
		defineFileDetails( DIR, false );
	}
	
	/**
	 * Only SURFCAM and PRO_NC change the executable here; any other CAD type keeps the current
	 * value.
	 */
	private void updateExec() {
			if ( itsCadType == CCadCamTypes.SURFCAM ) { // SurfCAM
				if ( itsMachType == 1 )
					itsExecutable = SURFCAM_LATHE;
				else
					itsExecutable = SURFCAM_MILL;
			}
			if ( itsCadType == CCadCamTypes.PRO_NC ) { // PTC
				if ( itsMachType == 1 )
					itsExecutable = PTC_LATHE;
				else
					itsExecutable = PTC_MILL;
			}		
		}
	
	public void updateExecutable() {
		updateExec();
	}
	
	public void updateExtension( String theExt ) {
		itsDirChanged = false;
		itsExtension = theExt;
		defineFileDetails( EXT, true );
	}
	
	public void updateFilePath( String thePath, boolean isChgExt ) {
		itsDirChanged = false;
		itsPath = thePath;
		defineFileDetails( PATH, isChgExt );
	}
	
	public void updateFilePath( File theFile, boolean isChgExt ) {
		itsDirChanged = false;
		itsPath = theFile.getAbsolutePath();
		defineFileDetails( PATH, isChgExt );
	}
	
	public void updateFilenameBase( String theName ) {
		itsDirChanged = false;
		itsFilename = theName;
		defineFileDetails( NAME, false );  // defaulted to false
	}
	
	public void updateFilenameExt( String theName, boolean isChgExt ) {
		itsDirChanged = false;
		itsFilenameExt = theName;
		defineFileDetails( NAME_EXT, isChgExt );
	}
	
	/**
	 * If itsPath is missing, "." plus itsCurExt is appended and tried. For example, "C:\jobs\part"
	 * with itsCurExt "nc" becomes "C:\jobs\part.nc"; if that file exists, the path is reparsed and
	 * itsCurExt is refreshed from it.
	 */
	public boolean validateFile() {  // determine if the path is valid (i.e., the file exists)
		boolean isValid = false;
		if ( itsPath != null ) {
			File aFile = new File( itsPath );
			if ( aFile.exists() )
				isValid = true;
			else {
				itsPath = itsPath + "." + itsCurExt;		
				aFile = new File( itsPath );
				if ( aFile.exists() ) {
					defineFileDetails( PATH, true );
					isValid = true;
				}
			}
		}
		return isValid;
	}
}
