/*
 * Holds what one option or template file provides: its full path split into directory and file
 * name, its header description, machine number, file type, old-style flag and punch extension.
 * CFilterOptionFiles builds one for each file it accepts and puts it in a list by type. The
 * constructor stores the values and derives the name parts and a zero-padded machine-number
 * string. The template is not changed after that except for the description, and toString joins
 * the padded number and the description for display.
 */
package com.zalmezo.library.optionfiles;

import com.zalmezo.library.file_utils.CManageFilepaths;

/**
 * This class is a dual-purpose template object that is used to describe the
 * contents of either an option file, or a DLB/PLB template file.
 *
 */
public class COptFileTemplate {
    private String itsPath;
    private String itsDirectory;
    private String itsName;
    private String itsDescription;
    private int itsMachineNbr;
    private int itsMaxMachineNbr;
    private String itsMachineNbr_Str;
    private int itsOptFileType;
    private boolean itsOldStyle;
    private String itsPunchExt;

    public COptFileTemplate( String thePath,
                             String theDesc,
                             String thePunchExt,
                             int theMachNbr,
                             int theMaxNbr,
                             int theType,
                             boolean isOld) {
      itsDescription = theDesc;
      itsPunchExt = thePunchExt;
      itsMachineNbr = theMachNbr;
      itsOptFileType = theType;
      itsOldStyle = isOld;
      itsMaxMachineNbr = theMaxNbr;

      CManageFilepaths aParser = new CManageFilepaths( thePath );

      itsPath = thePath;
      itsDirectory = aParser.getDirectory();
      itsName = aParser.getNameExt();

      // Runs last because it reads both itsMachineNbr and itsMaxMachineNbr, which must already be
      // set.
      formatMachineNbr();
    }

    /**
     * With a maximum of 4 the number is padded to four digits, for example 7 becomes "0007" and 42
     * becomes "0042". With any other maximum only a single digit is padded, for example 7 becomes
     * "07" while 123 stays "123".
     */
    private void formatMachineNbr() {
      itsMachineNbr_Str = String.valueOf( itsMachineNbr );

      if (itsMaxMachineNbr == 4) {
        switch ( itsMachineNbr_Str.length() ) {
          case 1:
            itsMachineNbr_Str = "000" + itsMachineNbr;
            break;

          case 2:
            itsMachineNbr_Str = "00" + itsMachineNbr;
            break;

          case 3:
            itsMachineNbr_Str = "0" + itsMachineNbr;
            break;
        }
      } else {
        switch ( itsMachineNbr_Str.length() ) {
          case 1:
            itsMachineNbr_Str = "0" + itsMachineNbr;
            break;

        }
      }
    }

    public String getDescription() {
	return itsDescription;
    }

    public int getMachineNbr() {
	return itsMachineNbr;
    }

    public String getMachineNbr_Str() {
	return itsMachineNbr_Str;
    }

    public int getMaxMachineNbr() {
       return itsMaxMachineNbr;
    }

    public String getOptFileDirectory() {
	return itsDirectory;
    }

    public String getOptFileName() {
	return itsName;
    }

    public String getOptFilePath() {
	return itsPath;
    }

    public String getPunchExt() {
	return itsPunchExt;
    }

    public int getType() {
	return itsOptFileType;
    }

    public boolean isOldStyle() {
	return itsOldStyle;
    }

    public void setDescription( String theDesc ) {
      itsDescription = theDesc;
    }

    /**
     * Gives, for example, "07:  Vertical mill" for machine 7 with that description; setDescription
     * changes this text.
     */
    public String toString() {
      StringBuffer aBuffer;
      try {
	         aBuffer = new StringBuffer( itsMachineNbr_Str );
	         aBuffer.append( ":  " );
	         aBuffer.append( itsDescription );
	       } catch ( NullPointerException e ) {
	         return "Not an option file";
	       }

      return aBuffer.toString();
    }
}
