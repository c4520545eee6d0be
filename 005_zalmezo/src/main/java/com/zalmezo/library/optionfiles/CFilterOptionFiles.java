package com.zalmezo.library.optionfiles;

import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.file_utils.CManageFilepaths;
import com.zalmezo.library.sort.CAlphaCompare;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.StringTokenizer;

/**
 * This class receives a filepath && determines if it is a readable post 
 * processor option file.
 *
 */
public class CFilterOptionFiles {
    // Option file base names; the extension starts with D or P followed by
    // the machine number.
    final static String        MILL_STR       = "uncx01";
    final static String        LATHE_STR      = "uncl01";

    // These are used to detemine if the file is an option file && if it is, what
    // type it is (Mill, Lathe, Wire, Laser, Punch)
    final static int           LATHE          = 1;
    /**
     * The numeric order matters. filterAllOptionFiles treats any type above LATHE as a candidate
     * for the wire, laser or punch check.
     */
    final static int           MILL           = 2;
    final static int           WIRE           = 3;
    final static int           LASER          = 4;
    final static int           PUNCH          = 5;

    // Used to retrieve all the file types.
    final static int           ALL            = -1;

    private File               itsDirectory;
    private ArrayList          itsLathes;
    private ArrayList          itsMills;
    private ArrayList          itsWires;
    private ArrayList          itsLasers;
    private ArrayList          itsPunches;
    private COptFileTemplate   itsTemplate;

    private int                itsMachineNbr;
    /**
     * Defaults to 2. With 2, one to three machine number digits are accepted; with any other
     * value, one, two or four.
     */
    private int             itsMaxMachineNbr = 2;
    private String             itsDescription;
    private int                itsOptFileType;
    private CManageFilepaths   itsParser;
    private boolean            itsByFilenameOnly = false;
    private boolean            itsOldStyle;
    private String             itsPunchExt;

    /**
     * Constructor: passes the path whose directory is processed for option files.
     * @param  thePath  File
     */
    public CFilterOptionFiles( File thePath ) {
	itsParser    = new CManageFilepaths( thePath );
	itsDirectory = new File( itsParser.getDirectory() );

	itsLathes = new ArrayList();
	itsMills  = new ArrayList();
	itsWires  = new ArrayList();
	itsLasers = new ArrayList();
	itsPunches = new ArrayList();

    }

    /**
     * Constructor: passes the directory to use && whether to filter filenames
     * only.
     * @param  theDir - Directory to use.
     * @param  theMaxNbr - Maximum number of machine number digits.
     * @param  isByFilenameOnly - When TRUE, it filters by filename only.  When FALSE, it
     *                           also determines the content type of each option
     *                           file.
     */
    public CFilterOptionFiles( File theDir, int theMaxNbr, boolean isByFilenameOnly ) {
      itsMaxMachineNbr = theMaxNbr;
	itsByFilenameOnly = isByFilenameOnly;

	itsDirectory = theDir;
	itsParser    = new CManageFilepaths( theDir );

	itsLathes = new ArrayList();
	itsMills  = new ArrayList();

	// In filename-only mode the wire, laser and punch lists stay null, and their getters return
	// null. The content check that could file into them is skipped in that mode, so only the lathe
	// and mill lists are ever filled.
	if ( !itsByFilenameOnly ) {
	    itsWires  = new ArrayList();
	    itsLasers = new ArrayList();
        itsPunches = new ArrayList();
	}
    }

    /****PRIVATE INTERFACE****/

    /**
     * This filter sets the type of postprocessor option file it receives
     * when it is a Wire( wedm ), Laser or Punch file.
     *
     * @param  theFile [IN]  File to process.
     */
    private int defineSpecificOptFileType( File theFile ) {
      String         aValue = "";
      int aType = MILL;
      boolean aSuccess = false;

	try {
	    // Skips the three header lines, then reads key/value lines. Key 2089 with value 7 marks a
	    // wire file; key 4312 with value 1 marks a laser file and value 2 a punch file. The result
	    // goes into itsOptFileType, and a file without these keys keeps the type set from its
	    // name.
	    BufferedReader aReader = new BufferedReader( new FileReader(theFile) );

	    // Skip the first three lines.
	    aReader.readLine();
	    aReader.readLine();
	    aReader.readLine();

	    // Read the fourth line.
	    String         aLine = aReader.readLine();
	    StringTokenizer aToken = new StringTokenizer( aLine );

	    // Continue parsing...until done.
	    while ( !aSuccess ) {
		try {
		    int aKey = Integer.parseInt( aToken.nextToken() );

		    if ( aKey > 2088 )
			if ( aKey == 2089 ) {
			    // - Wire file -
			    aValue = aToken.nextToken();
			    if ( aValue.compareTo( "7" ) == 0 ) {
				// => is wedm option file.
				itsOptFileType = WIRE;
				aSuccess = true;
			    }
			}

		    if ( aKey > 4311 )
			if ( aKey == 4312 ) {
			    // - Laser file -
			    aValue = aToken.nextToken();
			    if ( aValue.compareTo( "1" ) == 0 ) {
				itsOptFileType = LASER;
				aSuccess = true;
			    } else if ( aValue.compareTo( "2" ) == 0 ) {
				itsOptFileType = PUNCH;
				aSuccess = true;
			    }
			}
		} catch ( Exception e ) {
		    // The scan ends on a first token that is not an integer, or when the tokens run out.
		    break;
		}

		// Process the next line.
		aLine = aReader.readLine();
		if ( aLine != null )
		    aToken = new StringTokenizer( aLine );
	    }

	    aReader.close();
	} catch ( IOException e1 ) {
	}

      return aType;

    }

    private boolean determineIfOptFile( File theFile, boolean isTemplate ) {
	// Checks name and extension only. Unlike filterAllOptionFiles, it ignores the dot count, the
	// extension length and the header. It sets itsOptFileType and itsMachineNbr as a side effect.
	itsParser.updateParser( theFile );

	String aName = itsParser.getName();
	String aExt  = itsParser.getExtension();

	boolean isOptFile = verifyOptFileBaseName( aName );
	if ( isOptFile )
	    isOptFile = verifyOptFileExt( aExt, isTemplate );

	return isOptFile;
    }

    public void determineOptFileType() {
	File[] aList = new File[1];
	// Runs the full check on the single path given to the constructor, treating it as an option
	// file rather than a template.
	aList[0] = new File( itsParser.getPath() );

	filterAllOptionFiles( aList, false );

    }

    private void filterAllOptionFiles( File[] theList, boolean isTemplate ) {
	for ( int i = 0; i < theList.length; i++ ) {
	    if ( theList[i].isFile() ) {
		boolean isOptFile = true;

		itsParser.updateParser( theList[i] );
		// Only names with exactly one dot qualify, e.g. uncx01.p12 passes while uncx01.p12.bak is
		// rejected.
		int aDots = itsParser.getDots();

		if ( aDots == 1 ) {
		    String aName = itsParser.getName();
		    isOptFile = verifyOptFileBaseName( aName );
		    if ( isOptFile ) {
			String aExt = itsParser.getExtension();
			isOptFile = verifyOptFileExt( aExt, isTemplate );

			if ( isOptFile )
			    isOptFile = verifyOptFileExtLength( aExt );

			// Get option file machine description from file header.
			if ( isOptFile )
			    isOptFile = verifyOptFileHeaderInfo( theList[i] );
		    }
		} else
		    isOptFile = false;

		if ( isOptFile ) {
		    // itsOptFileType was set by verifyOptFileBaseName, so only mill-named files can be
		    // reclassified as wire, laser or punch.
		    if ( !itsByFilenameOnly && (itsOptFileType > 1 )) // => not Lathe
		    {
			defineSpecificOptFileType( theList[i] );
		    }
		    // Description, machine number, old-style flag and punch extension all come from fields
		    // set by the verify calls for this same file.
		    COptFileTemplate aTemplate = new COptFileTemplate( itsParser.getPath(),
									itsDescription,
									itsPunchExt,
									itsMachineNbr,
                  itsMaxMachineNbr,
									itsOptFileType,
									itsOldStyle );
		    itsTemplate = aTemplate;
		    // Cleared so that a later file without key 4600 does not inherit this file's punch
		    // extension.
		    itsPunchExt = null;

		    switch ( itsOptFileType ) {
		    case LATHE:
			itsLathes.add( aTemplate );
			break;

		    case MILL:
			itsMills.add( aTemplate );
			break;

		    case WIRE:
			itsWires.add( aTemplate );
			break;

		    case LASER:
			itsLasers.add( aTemplate );
			break;

                        case PUNCH:
                        itsPunches.add( aTemplate );
                        break;

		    default:
			itsMills.add( aTemplate );
		    }
		}
	    }
	}
    }

    /**
     * This filter sorts the option files of the directory by type:
     * Lathe, Mill, Wire, Laser && Punch, and sorts each list.
     *
     * @param  theOptfile [IN]  Not used.
     */
    public void filterOptionFiles( File theOptfile, boolean isTemplate ) {
	// listFiles() returns null when itsDirectory is not a readable directory, and the filter then
	// throws NullPointerException. The lists are never cleared, so a repeated call appends the
	// same files again.
	File[] aList = itsDirectory.listFiles();

	filterAllOptionFiles( aList, isTemplate );

	// Now do the sort.
	CAlphaCompare aCompare = new CAlphaCompare();

	Collections.sort( itsLathes, aCompare );
	Collections.sort( itsMills, aCompare );
	if ( !itsByFilenameOnly ) {
	    Collections.sort( itsWires, aCompare );
	    Collections.sort( itsLasers, aCompare );
        Collections.sort( itsPunches, aCompare );
	}
    }

    public ArrayList getLasers() {
	return itsLasers;
    }

    public ArrayList getLathes() {
	return itsLathes;
    }

    public ArrayList getMills() {
	return itsMills;
    }

    public String getPunchExt() {
	return itsPunchExt;
    }

    public ArrayList getPunches() {
	return itsPunches;
    }

    public COptFileTemplate getTemplate() {
	return itsTemplate;
    }

    public ArrayList getWires() {
	return itsWires;
    }

    public boolean isOptionFile( File theFile, boolean isTemplate ) {
	return determineIfOptFile( theFile, isTemplate );
    }

    public boolean isOptionFile( String theName, boolean isTemplate ) {
	return determineIfOptFile( new File(theName), isTemplate );
    }

    /**
     * This method compares the file name with the string "uncx01" or "uncl01".
     * @param  theName [IN]  File name to check
     * @return boolean         True if the name matches.
     */
    private boolean verifyOptFileBaseName( String theName ) {
	// Case-insensitive exact match. It sets itsOptFileType, which callers read later.
	String aName = theName.toLowerCase();

	if ( aName.compareTo( MILL_STR ) == 0 )
	    itsOptFileType = MILL;
	else if ( aName.compareTo( LATHE_STR ) == 0 )
	    itsOptFileType = LATHE;
	else
	    return false;

	return true;
    }

    /**
     * This method accepts the machine extension && checks for "D" or "P"
     * as the first character. If the remaining characters are numeric,
     * this returns true; else, false.
     * @param  theExt [IN]  The file's extension.
     * @return boolean          True if an option file extension.
     */
    private boolean verifyOptFileExt( String theExt, boolean isTemplate ) {
	boolean isValidExt = false;

	String aExt = theExt.toLowerCase();

	// Templates need an extension starting with D, option files one starting with P. The rest must
	// parse as an integer, e.g. P12 gives machine 12, while P alone or P1A is rejected.
	if ( aExt.length() > 0 ) {
	    if ( isTemplate )
		isValidExt |= (aExt.charAt( 0 ) == 'd');
	    else
		isValidExt |= (aExt.charAt( 0 ) == 'p');
	}

	if ( isValidExt ) {
	    String aStr = theExt.substring( 1 );

	    try {
		itsMachineNbr = Integer.parseInt( aStr );
	    } catch ( Exception e ) {
		isValidExt = false;
	    }
	}

	return isValidExt;
    }

    /**
     * This method returns whether or not the machine number part of the
     * extension has a valid length.
     * @param  theExt [IN]  The file extension.
     * @return            boolean
     */
    private boolean verifyOptFileExtLength( String theExt ) {
	String aMachNbr = theExt.substring( 1 );
	// With a max of 2, one to three digits pass; otherwise one, two or four. For example, P123
	// passes only with a max of 2, and P1234 only otherwise.
	int    aLen     = aMachNbr.length();
	if (itsMaxMachineNbr == 2) {
	  if ( aLen > 3 )
      return false;
  } else {
    if ( (aLen > 4) || (aLen == 3) )
      return false;
  }

	return true;
    }

    /**
     * This method reads the option file header: the title line is checked for
     * "POSTPROCESSOR" and the INTCOM line (3rd line, or 4th for old-style files)
     * for "INTCOM".  If found, it is an option file.  The description is taken
     * from the 2nd line, and a punch extension is read when key 4600 is set.
     * @param  theFile [IN]  The file to verify.
     */
    private boolean verifyOptFileHeaderInfo( File theFile ) {
	boolean isOptFile = false;
	BufferedReader aReader = null;

	try {
	    aReader = new BufferedReader( new FileReader(theFile) );

        // A file shorter than the header gives a null line here. The resulting
        // NullPointerException is caught below and the file counts as not an option file.
        String aTitle = aReader.readLine();
        itsDescription = aReader.readLine();
        String aIntcomLine = aReader.readLine();

        // A description beginning with # marks an old-style file, whose INTCOM line comes one line
        // later.
        if ( itsDescription.startsWith( "#" ) ) {
          itsOldStyle = true;
      aIntcomLine = aReader.readLine();
        } else
          itsOldStyle = false;

    	    // Look for either "POSTPROCESSOR" OR "Postprocessor"

        isOptFile |= (aTitle.startsWith( "POSTPROCESSOR" ) || aTitle.startsWith( "Postprocessor" ));
        // Either a matching title or a matching INTCOM line is enough.
        isOptFile |= (aIntcomLine.startsWith( " INTCOM" ) || aIntcomLine.startsWith( "INTCOM" ));

	    if ( isOptFile ) {
		boolean aSuccess = false;

		// Read the next line.
		String aLine = aReader.readLine();
		StringTokenizer aToken = new StringTokenizer( aLine );

		// Continue parsing...until done.
		while ( !aSuccess ) {
		    try {
			int aKey = Integer.parseInt( aToken.nextToken() );

			// Key 4600 with a positive value means the next six lines hold the punch extension,
			// one character code in the third token of each. Codes of 32 or less become spaces.
			if ( aKey == 4600 ) {
			    aSuccess = true;
			    String aValue = aToken.nextToken();
			    int aNbrTokens = CNumericUtils.textToInteger( aValue );
			    if ( aNbrTokens > 0 ) {
				// -- 6 parms w/in option file extension will follow --
				// -- These must be punch parms --
				char[] aExtension = new char[6];

				for ( int i = 0; i < 6; i++ ) {
				    aLine = aReader.readLine();

				    if ( aLine != null )
					aToken = new StringTokenizer( aLine );

				    // Get 2nd token
				    aToken.nextToken();

				    // Get 3rd token
				    int aVal = CNumericUtils.textToInteger( aToken.nextToken() );

				    if ( (aVal > 32) && (aVal != 0) )
					aExtension[i] = CNumericUtils.asciiToChar( aVal );
				    else
					aExtension[i] = ' ';
				}

				itsPunchExt = String.valueOf( aExtension );
			    }
			}

			// Key 0 ends the scan without reading a punch extension.
			if ( aKey == 0 )
			    aSuccess = true;
		    } catch ( Exception e ) {
			break;
		    }

		    //Read the next line.
		    aLine = aReader.readLine();
		    if ( aLine != null )
			aToken = new StringTokenizer( aLine );
		}

	    }

	} catch ( Exception e ) {
	    // Any failure while reading, including a missing line, counts as not an option file.
	    isOptFile = false;
	} finally {
	    if ( aReader != null ) {
		try {
		    aReader.close();
		} catch ( IOException e2 ) {
		}
	    }
	}

	return isOptFile;
    }
}
