/*
 * Reports which merge post files are named for the option file. processSection reads a companion
 * file whose path is the option-file path passed through CManageFilepaths with "m" as the first
 * extension character. For each recognised card it records a file name: X, Y or Z milling, lathe,
 * wire, laser or punch. The inherited key, value and commons arrays are left unfilled; the writers
 * print one row per recorded name, in a fixed order, under the merge header. A missing file leaves
 * every name null, so only the header, plus an empty table in HTML, is written.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.file_utils.CManageFilepaths;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

public class CStartEndMerge extends CBaseSection {

	/**
	 * Labels are static, shared by all instances, and may be replaced by setupResourceFiles.
	 */
	private static String MERGE_HEADER = "*** MERGE POSTS ***";
	private static String MILLX = "MILL (PARALLEL X):     ";
	private static String MILLY = "MILL (PARALLEL Y):     ";
	private static String MILLZ = "MILL (PARALLEL Z):     ";
	
	private static String LATHE = "LATHE POST:            ";
	private static String LASER = "LASER POST:            ";
	private static String PUNCH = "PUNCH POST:            ";
	private static String WIRE = "WIRE EDM POST:         ";


	/**
	 * Each name stays null unless a matching card is read, and a null name means no row is written
	 * for it.
	 */
	private String itsXMillFile = null;
	private String itsYMillFile = null;
	private String itsZMillFile = null;
	private String itsLatheFile = null;
	private String itsLaserFile = null;
	private String itsPunchFile = null;
	private String itsWireFile = null;


	/**
	 * The type is read from the option file, so theOptFile must be non-null. Loading resources
	 * here replaces the shared labels before any output.
	 */
	public CStartEndMerge(int theFmt,CBaseOptFile theOptFile, PrintWriter theWriter) {
		itsFormat = theFmt;
		itsOptFile = theOptFile;
		itsType = itsOptFile.getType_Specific();
		itsWriter = theWriter;

		setupResourceFiles();

	}
	
	/**
	 * Left empty because the writers print their rows from the file-name fields rather than from
	 * the inherited arrays.
	 */
	protected void populateCommonsArray() {
	}
	
	protected void populateKeyArray() {
	}
	
	protected void populateValueArray() {

	}

	/**
	 * Reads the merge file first, so the file-name fields are populated before base processing
	 * runs.
	 */
	public void processSection() {
		readMFile();
		super.processSection();
	}

	private void readMFile() {
		// The merge file path is derived from the option file path by changing its extension
		// through CManageFilepaths.
		String aPath = itsOptFile.getOptFilePath();
		CManageFilepaths aUtil = new CManageFilepaths(aPath);
		aUtil.modifyFirstExtChar("m");
		aPath = aUtil.getPath();
		File aMergeFile = new File(aPath);
		// If the file does not exist, nothing is recorded and every name stays null.
		if(aMergeFile.exists()) {
			try {
				BufferedReader aReader = new BufferedReader(new FileReader(aMergeFile));
				try {
					String aLine = aReader.readLine();
					while(aLine != null) {
						// Splits on '=' and uses only the second token as the file name; any
						// further '=' pieces are ignored.
						StringTokenizer aTokenizer = new StringTokenizer(aLine,"=");
						// Skipping lines with fewer than two tokens or fewer than five characters
						// also keeps substring(5) below inside the line.
						if(aTokenizer.countTokens() < 2 || aLine.length() < 5) {
							aLine = aReader.readLine();
							continue;
						}
						String aTmpStr = aTokenizer.nextToken();
						// For example, SPINDL_XAXIS=a.pst gives the key SPINDL_XAXIS and the name
						// a.pst, stored as the X mill file. A SPINDL key ending in neither XAXIS
						// nor YAXIS is taken as Z.
						if(aLine.startsWith("SPINDL")) { //Milling file
							String aFileName = aTokenizer.nextToken();
							if(aTmpStr.endsWith("XAXIS")) {
								itsXMillFile = aFileName;
							}
							else if(aTmpStr.endsWith("YAXIS")) {
								itsYMillFile = aFileName;
							}
							else { //Z axis
								itsZMillFile = aFileName;
							}
						}
						else { //Card is something else
							aTmpStr = aLine.substring(5); //Get the card type, cut off the 5-character prefix
							// For example, ABCDETURN=b.pst leaves TURN=b.pst here, so the lathe
							// file is b.pst. Unrecognised card types are ignored, and a repeated
							// card overwrites the earlier name.
							if(aTmpStr.startsWith("TURN")) { //Turn card
								itsLatheFile = aTokenizer.nextToken();
							}
							else if (aTmpStr.startsWith("WIRE")) {
								itsWireFile = aTokenizer.nextToken();
							}
							else if (aTmpStr.startsWith("LASER")) {
								itsLaserFile = aTokenizer.nextToken();
							}
							else if (aTmpStr.startsWith("PUNCH")) {
								itsPunchFile = aTokenizer.nextToken();
							}
						}
						// The line advances at the end of the body, and the skip branch advances
						// on its own before continue; either way the loop moves past each line.
						aLine = aReader.readLine();

					}
				}
				catch (IOException ioe) {
					//Not much to do here. If file isn't read, just pass.
				}
				finally {
					// Closing in finally releases the reader whether reading ends normally or by
					// IOException. Names read before an error are kept.
					try {
						aReader.close();
					}
					catch (IOException ioe) {
					}
				}
			}
			catch(FileNotFoundException fnfe) {
				//If file can't be opened, we just don't print
			}
		}
	}
	  
	
	private void setupResourceFiles() {

		// If a key is missing, the exception stops the remaining lookups, so later labels keep
		// their defaults while earlier ones keep the bundle text.
		ResourceBundle aResources = ResourceManager.getResources_Spec();
		if(aResources != null) {
			try {
        MERGE_HEADER = aResources.getString("CStartEnd.MERGE_HEADER");
        //Row labels
        MILLX = aResources.getString("CStartEnd.MILLX");
        MILLY = aResources.getString("CStartEnd.MILLY");
        MILLZ = aResources.getString("CStartEnd.MILLZ");
        LATHE = aResources.getString("CStartEnd.LATHE");
        LASER = aResources.getString("CStartEnd.LASER");
        PUNCH = aResources.getString("CStartEnd.PUNCH");
        WIRE = aResources.getString("CStartEnd.WIRE");
      }     
      catch (Exception e) {

      }
		}

	}

	protected void writeHTMLFile() {

        writeSubSectionHeader(MERGE_HEADER);
        itsWriter.println("<p>");
        itsWriter.println("");
        itsWriter.println("</p>");
        // Rows are written only for non-null names, in the order X, Y, Z, wire, laser, punch,
        // lathe. Each row has an empty cell, the label as a header cell, and then the file name.
        itsWriter.println("<table cellspacing=7 cellpadding=1>");
        if(itsXMillFile != null) {
            itsWriter.println("<tr align=left>");
            itsWriter.print("<td> </td>");
            itsWriter.print("<th>");
            itsWriter.print(MILLX);
            itsWriter.println("</th>");
            itsWriter.print("<td>");
            itsWriter.print(itsXMillFile);
            itsWriter.print("</td>");
            itsWriter.println("</tr>");
        }
        if(itsYMillFile != null) {
            itsWriter.println("<tr align=left>");
            itsWriter.print("<td> </td>");
            itsWriter.print("<th>");
            itsWriter.print(MILLY);
            itsWriter.println("</th>");
            itsWriter.print("<td>");
            itsWriter.print(itsYMillFile);
            itsWriter.print("</td>");
            itsWriter.println("</tr>");
        }
        if(itsZMillFile != null) {
            itsWriter.println("<tr align=left>");
            itsWriter.print("<td> </td>");
            itsWriter.print("<th>");
            itsWriter.print(MILLZ);
            itsWriter.println("</th>");
            itsWriter.print("<td>");
            itsWriter.print(itsZMillFile);
            itsWriter.print("</td>");
            itsWriter.println("</tr>");
        }
        if(itsWireFile != null) {
            itsWriter.println("<tr align=left>");
            itsWriter.print("<td> </td>");
            itsWriter.print("<th>");
            itsWriter.print(WIRE);
            itsWriter.println("</th>");
            itsWriter.print("<td>");
            itsWriter.print(itsWireFile);
            itsWriter.print("</td>");
            itsWriter.println("</tr>");
        }
        if(itsLaserFile != null) {
            itsWriter.println("<tr align=left>");
            itsWriter.print("<td> </td>");
            itsWriter.print("<th>");
            itsWriter.print(LASER);
            itsWriter.println("</th>");
            itsWriter.print("<td>");
            itsWriter.print(itsLaserFile);
            itsWriter.print("</td>");
            itsWriter.println("</tr>");
        }
        if(itsPunchFile != null) {
            itsWriter.println("<tr align=left>");
            itsWriter.print("<td> </td>");
            itsWriter.print("<th>");
            itsWriter.print(PUNCH);
            itsWriter.println("</th>");
            itsWriter.print("<td>");
            itsWriter.print(itsPunchFile);
            itsWriter.print("</td>");
            itsWriter.println("</tr>");
        }
        if(itsLatheFile != null) {
            itsWriter.println("<tr align=left>");
            itsWriter.print("<td> </td>");
            itsWriter.print("<th>");
            itsWriter.print(LATHE);
            itsWriter.println("</th>");
            itsWriter.print("<td>");
            itsWriter.print(itsLatheFile);
            itsWriter.print("</td>");
            itsWriter.println("</tr>");
        }
			// The table is closed even when no rows were written.
			itsWriter.println("</table>");
	}

	protected void writePDFFile() {
	}



	protected void writeTextFile() {

        // Uses the same order and null checks as the HTML table. Each entry is preceded by a blank
        // line, and three spaces separate the label from the name.
        writeSubSectionHeader(MERGE_HEADER);
        if(itsXMillFile != null) {
					itsWriter.println("");
					itsWriter.print(MILLX);
					itsWriter.print("   ");
					itsWriter.println(itsXMillFile);
				}
        if(itsYMillFile != null) {
					itsWriter.println("");
					itsWriter.print(MILLY);
					itsWriter.print("   ");
					itsWriter.println(itsYMillFile);
				}
        if(itsZMillFile != null) {
					itsWriter.println("");
					itsWriter.print(MILLZ);
					itsWriter.print("   ");
					itsWriter.println(itsZMillFile);
				}
        if(itsWireFile != null) {
					itsWriter.println("");
					itsWriter.print(WIRE);
					itsWriter.print("   ");
					itsWriter.println(itsWireFile);
				}
        if(itsLaserFile != null) {
					itsWriter.println("");
					itsWriter.print(LASER);
					itsWriter.print("   ");
					itsWriter.println(itsLaserFile);
				}
        if(itsPunchFile != null) {
					itsWriter.println("");
					itsWriter.print(PUNCH);
					itsWriter.print("   ");
					itsWriter.println(itsPunchFile);
				}
        if(itsLatheFile != null) {
					itsWriter.println("");
					itsWriter.print(LATHE);
					itsWriter.print("   ");
					itsWriter.println(itsLatheFile);
				}
        


	}


}
