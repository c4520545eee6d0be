/*
 * Loads a key=value configuration table from disk into an ordered list of CConfigItem entries,
 * lets callers look up, add, replace and delete entries, and writes the whole list back to the
 * same path. The constructor must first pick the path (by operating system) and then read the
 * file; every later call works on the in-memory list, and nothing reaches disk until
 * saveConfigTbl. Each entry carries the comment and blank lines that came before its key line, so
 * a save rebuilds the file close to its read layout. Key lookups ignore case, while the
 * primary-item test during reading is case-sensitive. Failures are reported to the user through
 * message boxes parented on the given frame.
 */
package com.zalmezo.library.config_tbl;

import com.zalmezo.lib1.system.Environment;
import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.library.file_utils.CFileUtility_Copy;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.JFrame;

public class CConfigTblFile {
	
	/**
	 * Entries in file order, which is the order a save writes them; getConfigTblItems hands out
	 * this same list, so changes made through it are saved too.
	 */
	private ArrayList itsConfigTblItems;
	// the comment and blank lines after the last key, written back at the end of the file
	private CConfigItem itsTrailingLines;
	
	// the location of the Config.tbl. By default it is the camsys directory
	private String itsConfigPath;
	/**
	 * Parent window for every error message box this class shows.
	 */
	private JFrame itsFrame;
	
	/**
	 * Key names; the ones tested in readConfigTblFile mark an item primary, while INCLUDE, INI,
	 * CANON, APT_EXT, PASSWD, MACH_NBR, MACHINE, MACRO, PUNCH and SCRATCH are not tested there.
	 */
	public static final String BROWSER = "BROWSER";
	public static final String EDITOR = "EDITOR";
	public static final String EDITOR2 = "EDITOR_EXE";
	public static final String INCLUDE = "UNC$INCLUDE";
	public static final String INI = "INI_FILE";
	public static final String LIBRARY = "UNC$LIBRARY";
	public static final String CANON = "UNC$CANON";
	public static final String APT_EXT = "APT_EXT";
	public static final String PASSWD = "PASSWD";
	public static final String MACH_NBR = "MAX_MACHINE_NBR";
	public static final String MACHINE = "UNC$MACHINE";
	public static final String MACRO = "UNC$MACRO";
	public static final String PLOT = "PLOT";
	public static final String PUNCH = "UNCMRG_PUN";
	public static final String SCRATCH = "UNC$SCRATCH";
	public static final String SOURCE = "UNC$SOURCE";
	public static final String SYSTEM = "UNC$SYSTEM";
	
	/**
	 * Each colour has four keys across the blocks below (program, tooltip text, label, parameter),
	 * and all 32 count as primary when read.
	 */
	public static final String PB1 = "USER_PGM_RED";
	public static final String PB2 = "USER_PGM_BLUE";
	public static final String PB3 = "USER_PGM_GREEN";
	public static final String PB4 = "USER_PGM_YELLOW";
	public static final String PB5 = "USER_PGM_BLACK";
	public static final String PB6 = "USER_PGM_WHITE";
	public static final String PB7 = "USER_PGM_MAROON";
	public static final String PB8 = "USER_PGM_ORANGE";
	
	public static final String PB1_TIP = "USER_TXT_RED";
	public static final String PB2_TIP = "USER_TXT_BLUE";
	public static final String PB3_TIP = "USER_TXT_GREEN";
	public static final String PB4_TIP = "USER_TXT_YELLOW";
	public static final String PB5_TIP = "USER_TXT_BLACK";
	public static final String PB6_TIP = "USER_TXT_WHITE";
	public static final String PB7_TIP = "USER_TXT_MAROON";
	public static final String PB8_TIP = "USER_TXT_ORANGE";
	
	public static final String PB1_LBL = "USER_LBL_RED";
	public static final String PB2_LBL = "USER_LBL_BLUE";
	public static final String PB3_LBL = "USER_LBL_GREEN";
	public static final String PB4_LBL = "USER_LBL_YELLOW";
	public static final String PB5_LBL = "USER_LBL_BLACK";
	public static final String PB6_LBL = "USER_LBL_WHITE";
	public static final String PB7_LBL = "USER_LBL_MAROON";
	public static final String PB8_LBL = "USER_LBL_ORANGE";
	
	public static final String PB1_PARAM = "USER_PARAM_RED";
	public static final String PB2_PARAM = "USER_PARAM_BLUE";
	public static final String PB3_PARAM = "USER_PARAM_GREEN";
	public static final String PB4_PARAM = "USER_PARAM_YELLOW";
	public static final String PB5_PARAM = "USER_PARAM_BLACK";
	public static final String PB6_PARAM = "USER_PARAM_WHITE";
	public static final String PB7_PARAM = "USER_PARAM_MAROON";
	public static final String PB8_PARAM = "USER_PARAM_ORANGE";
	
	
	
	/**
	 * Used whenever determineOperSys returns anything other than 1.
	 */
	public static final String UNIX_PATH = "/unc/camsys/config.tbl";
	
	/**
	 * defineConfigPath must run before readConfigTblFile, because the reader opens itsConfigPath;
	 * if the file is missing the list stays empty and a message is shown.
	 */
	public CConfigTblFile(JFrame theFrame) {
		itsFrame = theFrame;
		//setup the ArrayList
		itsConfigTblItems = new ArrayList(103);
		// get the path to the config.tbl
		defineConfigPath();
		// read config.tbl
		readConfigTblFile();
	}
	
	// allow the caller to add new items to the config.tbl
	public boolean addItemToConfigTbl(CConfigItem theItem) {
		// The duplicate test goes through findItem, so it ignores case: with "Path" stored, adding
		// "PATH" is refused.
		CConfigItem aItem = findItem(theItem.getKey());	
		if(aItem != null) {
			CMessageBox.errorMessage(itsFrame, "Item KEY already exists; thus, will not be added", "Config.tbl File");
			return false;
		}
		else {
			// Appended last, so a save writes it after every read item but before the trailing
			// comment lines.
			itsConfigTblItems.add(theItem);
			return true;
		}
	}
	
	private void defineConfigPath() {
		// A result of 1 takes the path from the Environment value "ConfigPath"; any other result
		// uses UNIX_PATH.
		int aOS = CGeneralUtilities.determineOperSys();
		if(aOS == 1) {
			//use the environment class
			itsConfigPath = Environment.getConfigValue("ConfigPath");
		}
		else { // use the unix path
			itsConfigPath = UNIX_PATH;
		}	
	}	
			
	/**
	 * An unknown key is a silent no-op; only the first case-insensitive match is removed.
	 */
	public void deleteItemFromConfigTbl(String theKey) {
		CConfigItem aItem = findItem(theKey);
		if(aItem != null) {
			itsConfigTblItems.remove(aItem);
		}
	}
	
	/**
	 * Swaps the stored entry for theItem at the same position, so file order is kept, but a save
	 * then writes theItem's own comments and blank-line flag, not the old entry's.
	 */
	private void editItem(CConfigItem theItem) {
		String aKey = theItem.getKey();
		CConfigItem aItem = findItem(aKey);
		if(aItem == null) {
			CMessageBox.errorMessage(itsFrame, "Cannot find the specified config.tbl item", "Configuration Item");
		}
		else {
			itsConfigTblItems.set(itsConfigTblItems.indexOf(aItem), theItem);
		}
	}
		
	public void editItemInConfigTbl(CConfigItem theItem) {
		editItem(theItem);
	}
	
	private CConfigItem findItem(String theKey) {
		// theKey must not be null, because toUpperCase would throw NullPointerException.
		theKey = theKey.toUpperCase();
		// Linear scan returning the first match, so if the file repeats a key, the later copies
		// cannot be reached by key.
		for(int i = 0; i < itsConfigTblItems.size(); i++) {
			CConfigItem aItem = (CConfigItem)itsConfigTblItems.get(i);
			// Matches when the stored key, upper-cased, equals theKey upper-cased, so the case
			// of the key passed in does not matter.
			if(aItem.getKey().toUpperCase().compareTo(theKey) == 0) {
				return aItem;
			}	
		}
		return null;
	}
	
	/**
	 * Returns theDefault only when no entry matches: a missing "FOO" with default "x" gives "x",
	 * but a present "FOO=" gives "", not the default.
	 */
	public String getConfigItemValue(String theKey, String theDefault) {
		CConfigItem aItem = findItem(theKey);
		return getItemValue(aItem,theDefault);
	}
	
	public String getConfigItemValue(CConfigItem theItem, String theDefault) {
		return getItemValue(theItem,theDefault);
	}
	
	public CConfigItem getConfigTblItem(String theKey) {
		return findItem(theKey);
	}
	
	public ArrayList getConfigTblItems() {
		return itsConfigTblItems;
	}
	
	public String getConfigTblPath() {
		return itsConfigPath;
	}
	
	// return the value or the default if the item is null
	private String getItemValue(CConfigItem theItem, String theDefault) {
		if(theItem == null) {
			return theDefault;
		}
		else {
			return theItem.getValue();
		}
	}

	// read the config.tbl file
	private void readConfigTblFile() {
		// True once the current item has received its key line; a false value after the inner loop
		// means the file ended on comments or blank lines.
		boolean isDone = false;
		try {
			BufferedReader aReader = new BufferedReader(new FileReader(itsConfigPath));
			try {
				String aLine = aReader.readLine();
				while(aLine != null) {
					// One item collects every comment and blank line up to the next key line.
					// Several blank lines in a row only set one flag, so they come back as a
					// single blank line on save. Lines after the last key are kept in
					// itsTrailingLines.
					CConfigItem aItem = new CConfigItem();
					isDone = false;
					while((!isDone) && (aLine != null)) {
						// Only a '#' in the first column makes a comment; an indented "  # note"
						// is not blank, so it is parsed as a key line.
						if(aLine.startsWith("#")) {
							aItem.getComments().add(aLine);
						}
						else
						if(aLine.trim().compareTo("") == 0) {
							aItem.setBlankLine(true);
						}
						else {	
							// Everything after the first '=' becomes the value, so
							// "K=a=b" stores "a=b". "K=" has no second token and gets "".
							StringTokenizer aToken = new StringTokenizer(aLine, "=");
							// StringTokenizer skips leading delimiters, so a line "=x" yields the
							// key "x" with no further token and stores the value "", and a line
							// with no '=' becomes a key with an empty value.
							String aKey = aToken.nextToken().trim();
							
							// determine if this is a candidate to be considered a primary item
							if( (aKey.compareTo(SYSTEM) == 0) || (aKey.compareTo(SOURCE) == 0) ||
								(aKey.compareTo(LIBRARY) == 0) || (aKey.compareTo(EDITOR) == 0) || 
								(aKey.compareTo(EDITOR2) == 0) || (aKey.compareTo(BROWSER) == 0) ||
								(aKey.compareTo(PLOT) == 0) || (aKey.compareTo(PB1) == 0) ||
								(aKey.compareTo(PB2) == 0) || (aKey.compareTo(PB3) == 0) ||
								(aKey.compareTo(PB4) == 0) || (aKey.compareTo(PB5) == 0) ||
								(aKey.compareTo(PB6) == 0) || (aKey.compareTo(PB7) == 0) ||
								(aKey.compareTo(PB8) == 0) ||
								(aKey.compareTo(PB1_TIP) == 0) || (aKey.compareTo(PB2_TIP) == 0) ||
								(aKey.compareTo(PB3_TIP) == 0) || (aKey.compareTo(PB4_TIP) == 0) ||
								(aKey.compareTo(PB5_TIP) == 0) || (aKey.compareTo(PB6_TIP) == 0) ||
								(aKey.compareTo(PB7_TIP) == 0) || (aKey.compareTo(PB8_TIP) == 0) ||
								(aKey.compareTo(PB1_LBL) == 0) || (aKey.compareTo(PB2_LBL) == 0) ||
								(aKey.compareTo(PB3_LBL) == 0) || (aKey.compareTo(PB4_LBL) == 0) ||
								(aKey.compareTo(PB5_LBL) == 0) || (aKey.compareTo(PB6_LBL) == 0) ||
								(aKey.compareTo(PB7_LBL) == 0) || (aKey.compareTo(PB8_LBL) == 0) ||
								(aKey.compareTo(PB1_PARAM) == 0) || (aKey.compareTo(PB2_PARAM) == 0) ||
								(aKey.compareTo(PB3_PARAM) == 0) || (aKey.compareTo(PB4_PARAM) == 0) ||
								(aKey.compareTo(PB5_PARAM) == 0) || (aKey.compareTo(PB6_PARAM) == 0) ||
								(aKey.compareTo(PB7_PARAM) == 0) || (aKey.compareTo(PB8_PARAM) == 0) ){
									aItem.setAsPrimary(true);
							}
							aItem.setKey(aKey);
							if(aToken.hasMoreTokens()) {
								// Taken from the raw line, not from the tokens, so "K==b" stores
								// "=b", while "K= " has a second token " " and stores "" after
								// trimming.
								aItem.setValue(aLine.substring(aLine.indexOf('=') + 1).trim());
							}	
							else {
								aItem.setValue("");
							}	
							isDone = true;
							// An item joins the list only once it has a key, which ends its group
							// of comment lines.
							itsConfigTblItems.add(aItem);
						}	
						// read the next line of the file	
						aLine = aReader.readLine();	
					}	
					// Set only when the file ends without a key line; if the last line is a key,
					// itsTrailingLines stays null, and an empty file never enters the outer loop.
					if(!isDone) {
						itsTrailingLines = aItem;
					}
				}	
				// On a read error the items read so far are kept.
			}	
			catch(IOException e) {
				// read errors are ignored
			}
			finally {
				try {
					aReader.close();
				}
				catch(IOException e) {
				}
			}
		}
        catch(FileNotFoundException e) {
        	// Reached only from the constructor; the list stays empty, and a later save would
        	// create the file from whatever items have been added.
        	CMessageBox.errorMessage(itsFrame, "The config.tbl file could not be found", "Configuration File");
		}
	}
	
	public void saveConfigTbl() {
		writeConfigTbl();
	}
	
	// write the config.tbl file. Create a backup too
	private void writeConfigTbl() {
        // Backup is made before the FileWriter is opened, because opening it truncates the
        // existing file.
        File aConfigFile = new File(itsConfigPath);
        CFileUtility_Copy aCopy = new CFileUtility_Copy();
        aCopy.createBackup(aConfigFile,"bck");

		PrintWriter aWriter = null;
		try{
			aWriter = new PrintWriter(new BufferedWriter(new FileWriter(itsConfigPath)));
			for(int i = 0; i < itsConfigTblItems.size(); i++) {
				CConfigItem aItem = (CConfigItem)itsConfigTblItems.get(i);
				// The single blank line is written before the comments, so a group read as "#a",
				// blank, "#b", key comes back as blank, "#a", "#b", key.
				if(aItem.getBlankLine() == true) {
					aWriter.println("");
				}
				ArrayList aComments = aItem.getComments();
				for(int j = 0; j < aComments.size();j++) {
					aWriter.println(aComments.get(j));
				}
				aWriter.println(aItem.getKeyValuePair());
			}
			// Comment and blank lines that followed the last key go after all items, including
			// items added since reading.
			if(itsTrailingLines != null) {
				if(itsTrailingLines.getBlankLine() == true) {
					aWriter.println("");
				}
				ArrayList aComments = itsTrailingLines.getComments();
				for(int j = 0; j < aComments.size();j++) {
					aWriter.println(aComments.get(j));
				}
			}
		aWriter.close();	
		// PrintWriter does not throw on write failures, so checkError is the only way a failed
		// write gets reported.
		if(aWriter.checkError()) {
			CMessageBox.errorMessage(itsFrame, "The config.tbl file could not be saved", "Configuration File");
		}
		}
		catch (Exception e){
			e.printStackTrace();
			CMessageBox.errorMessage(itsFrame, "The config.tbl file could not be saved", "Configuration File");
		}
		finally {
			if(aWriter != null) {
				aWriter.close();
			}
		}
	}
	
}
