package com.zalmezo.optfilegen;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * List entry for an option file. The text shown in a list is read from the file itself, not stored
 * here.
 */
public class CItem {
    private String itsFile;
    private String itsPath;
    private String itsCat;
    private int itsSlide;
    private int itsSpecificType;

    /*****************************************************************************************************************/
    /**Constructor takes in the file, file path, slide to match, and specific machine type.
     *
     *@param theFile String - contains the file to open/read
     *@param thePath String - contains the directory path.
     *@param theSlide integer - designated the slide number for the selected category.
     *@param theSpecType integer - specific machine type.
     */
    /*****************************************************************************************************************/
    public CItem(String theFile,String thePath, int theSlide, int theSpecType) {
        itsFile = theFile;
        // thePath is joined directly to theFile with no separator added, so it must end with one.
        itsPath = thePath;
        itsSlide = theSlide;
        itsSpecificType = theSpecType;
    }

    /*****************************************************************************************************************/
    /**Retrieve the category associated with the item.
     *
     *@return String - category - not used.
     */
    /*****************************************************************************************************************/

    public String getCategory() {
        return itsCat;
    }

    /*****************************************************************************************************************/
    /**Retrieve the file name (not the path).
     *
     *@return String - file name.
     */
    /*****************************************************************************************************************/

    public String getFile() {
        return itsFile;
    }

    /*****************************************************************************************************************/
    /**Retrieve the directory path of the file.
     *
     *@return String - directory path.
     */
    /*****************************************************************************************************************/

    public String getPath() {
        return itsPath;
    }

    /*****************************************************************************************************************/
    /**Get the slide number to jump to for this item.
     *
     *@return Integer - slide number associated with the item.
     */
    /*****************************************************************************************************************/

    public int getSlide() {
        return itsSlide;
    }

    /*****************************************************************************************************************/
    /**Retrieve the specific machine type.
     *
     *@return Integer - specific machine type.
     */
    /*****************************************************************************************************************/

    public int getSpecificType() {
        return itsSpecificType;
    }

    /*****************************************************************************************************************/
    /**Title read from the second line of the file, used to display the item in a list.
     *
     *@return String - Title or "none".
     */
    /*****************************************************************************************************************/

    public String toString() {
        // "none" remains when the file cannot be opened or read.
        String aTitle = "none";
        try {
            BufferedReader optFile;
            // The file is reopened on every call, so each list repaint that calls toString reads
            // the disk.
            optFile = new BufferedReader(new FileReader(new File(itsPath + itsFile)));
            // The first line is skipped.
            String aLine = optFile.readLine();
            // Title on the next line
            aLine = optFile.readLine();
            if (aLine != null) {
                aTitle = aLine;
            }
            optFile.close();
        }
        // Unspecified error
        catch (Exception e) {
        }
        return aTitle;
    }
}
