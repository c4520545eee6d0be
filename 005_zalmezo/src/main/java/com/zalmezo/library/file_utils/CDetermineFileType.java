/*
 * Checks whether a file's base name or extension matches any string in a list of candidates,
 * ignoring case, by one of three modes: exact, prefix or suffix. Base names come from
 * CManageFilepaths.getName, which is the part of the name before its first dot. Extensions are
 * compared exactly as the caller passes them. The single-string overloads wrap their candidate in
 * a one-element array, so both forms share one matching loop.
 */
package com.zalmezo.library.file_utils;

/**
 * CDetermineFileType class.
 */
public class CDetermineFileType {
    
    /**
     * Values for theCompMethod: any value other than STARTS or EQUALS is treated as ENDS.
     */
    public static final int EQUALS = 0;
    public static final int STARTS = 1;
    public static final int ENDS = 2;
    
    public boolean compareBaseNames(String theFilename, String[] theCompareNames, int theCompMethod) {
        return (isFileOfType_BaseName(theFilename, theCompareNames, theCompMethod));
    }
    
    public boolean compareBaseNames(String theFilename, String theCompareName, int theCompMethod) {
        String[] aCompare = {theCompareName};
        
        return (isFileOfType_BaseName(theFilename, aCompare, theCompMethod));
    }

    public boolean compareExtensions(String theExt, String theCompareExt, int theCompMethod) {
        String[] aExt = {theCompareExt};
        return (isFileOfType_Ext(theExt, aExt, theCompMethod));
    }

    public boolean compareExtensions(String theExt, String[] theCompareExts, int theCompMethod) {
        return (isFileOfType_Ext(theExt, theCompareExts, theCompMethod));
    }
    
    private boolean isFileOfType_BaseName(String theFile, String[] theCompare, int theCompMethod) {
        boolean isMatch = false;
        // The path is parsed against the real file system, so a directory leaves getName null and
        // the method returns false.
        CManageFilepaths aParser = new CManageFilepaths(theFile);
        String aFile = aParser.getName();
        if (aFile == null) {
            return (isMatch);
        }
        aFile = aFile.toLowerCase();
        
        // No early exit: every candidate is tested, and the result is true if any one of them
        // matched.
        for (int i = 0; i < theCompare.length; i++) {
            String aCompare = theCompare[i].toLowerCase();
            
            if (theCompMethod == STARTS) {                
                if (aFile.startsWith(aCompare)) {
                    isMatch = true;
                }
            } else if (theCompMethod == EQUALS) {
                if (aFile.compareTo(aCompare) == 0) {
                    isMatch = true;
                }
            } else {
                // For example, "Report" checked with candidate "ORT" in ENDS mode becomes "report"
                // against "ort", which matches.
                if (aFile.endsWith(aCompare)) {
                    isMatch = true;
                }
            }
        }       
        
        return (isMatch);
    }
    
    private boolean isFileOfType_Ext(String theExt, String[] theCompareExt, int theCompMethod) {
        boolean isMatch = false;
        String aExt = theExt.toLowerCase();

        for (int i = 0; i < theCompareExt.length; i++) {
            String aCompareExt = theCompareExt[i].toLowerCase();

            // An empty candidate matches any extension at once, whatever the mode.
            if (aCompareExt.compareTo("") == 0) {
                isMatch = true;
                break;
            } else if (theCompMethod == STARTS) {
                if (aExt.startsWith(aCompareExt)) {
                    isMatch = true;
                    break;
                }
            } else if (theCompMethod == EQUALS) {
                if (aExt.compareTo(aCompareExt) == 0) {
                    isMatch = true;
                    break;
                }
            } else {
                if (aExt.endsWith(aCompareExt)) {
                    isMatch = true;
                    break;
                }
            }
        }
        
        return (isMatch);
    }
        
}
