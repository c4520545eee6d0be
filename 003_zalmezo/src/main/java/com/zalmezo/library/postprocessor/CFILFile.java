/*
 * Copies the FIL file that sits beside the option file into the report, under a section header.
 * processSection builds the FIL path from the option file's path, then picks the output by
 * itsFormat: 1 for plain text, 3 for nothing beyond the header, and any other value for HTML. The
 * key, value and tag arrays are not used, so the three populate methods are empty. When the file
 * is missing or cannot be read, a "cannot find" message, which the resource bundle can replace, is
 * printed after whatever lines were already copied.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.file_utils.CManageFilepaths;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.PrintWriter;
import java.util.ResourceBundle;

public class CFILFile extends CBaseSection
{
	private static String HEADER = "************************ FIL FILE ***********************";

	static final int ITEMS = 1 + 10;

	private String itsFilFile;

	/**
	 * Besides being the printed message, FILFILE serves as a marker: the writers put it into
	 * itsFilFile on failure and later compare against it.
	 */
	static String FILFILE = "Cannot find the FIL File";

	public CFILFile(int theFmt, CBaseOptFile theOptFile, PrintWriter theWriter)
	{
		itsFormat = theFmt;
		itsOptFile = theOptFile;
		itsType = itsOptFile.getType_Specific();
		itsWriter = theWriter;

		setupResourceFiles();
	}

	protected void populateCommonsArray()
	{
	}

	protected void populateKeyArray()
	{
	}

	protected void populateValueArray()
	{
	}

	public void processSection()
	{
		itsHeader = HEADER;
		writeSectionHeader("FILFile");

		itsFilFile = itsOptFile.getOptFilePath();
		CManageFilepaths aUtil = new CManageFilepaths(itsFilFile);
		// The FIL path is the option file's path with the first character of its extension changed
		// to "f".
		aUtil.modifyFirstExtChar("f");
		itsFilFile = aUtil.getPath();

		// Format 3 falls through with no body, so only the section header is written for it.
		switch (itsFormat)
		{
		case 1:
			writeTextFILFile();
			break;
		case 3:
			break;
		default:
			writeHTMLFILFile();
			break;
		}
	}

	private void setupResourceFiles()
	{
		ResourceBundle aResources = ResourceManager.getResources_Spec();

		if (aResources != null)
		{
			try
			{
				// On a missing key, the exception ends loading, and whatever was not yet assigned
				// keeps its default.
				HEADER = aResources.getString("CFILFile.HEADER");

				FILFILE = aResources.getString("CFILFile.FILFILE");
			}
			catch (Exception e)
			{
			}
		}
	}

	/**
	 * On a missing file or a read error, itsFilFile is replaced by the FILFILE message, which is
	 * printed. Lines printed before the error stay in the output.
	 */
	private void writeHTMLFILFile()
	{
		boolean isDone = false;
		itsWriter.println("<br>");
		itsWriter.println("<p>");

		File fil = new File(itsFilFile);

		if (fil.exists() == true) // the file exists
		{
			try
			{
				BufferedReader aReader = new BufferedReader(
						new FileReader(itsFilFile));

				try
				{
					// The first line is read before the loop, so an empty file sets isDone and
					// prints nothing. Each line gets "<br>" appended and is written with print, so
					// line breaks in the page come only from those tags.
					String aLine = aReader.readLine();
					if (aLine != null)
						aLine = aLine + "<br>";
					else
						isDone = true;
					while (!isDone)
					{
						itsWriter.print(aLine);
						aLine = aReader.readLine(); // read curline

						if (aLine != null)
							aLine = aLine + "<br>";
						else
							isDone = true;
					}
				}

				catch (Exception e)
				{
					itsFilFile = FILFILE;
				}
				finally
				{
					// close runs even when readLine throws. If close itself throws, the outer
					// catch records the failure message instead.
					aReader.close();
				}

			}
			catch (Exception e)
			{
				itsFilFile = FILFILE;
			}
		}
		else
		// the file doesn't exists
		{
			itsFilFile = FILFILE;

		}
		// The message is printed only when a failure replaced the path, so a successful copy
		// prints no extra text.
		if (FILFILE.equals(itsFilFile))
			itsWriter.print(itsFilFile);

		itsWriter.println("</p>");
	}

	protected void writeHTMLFile()
	{
		super.writeHTMLFile();
	}

	protected void writePDFFile()
	{
	}

	/**
	 * This is the plain-text copy. It writes two blank lines, then each file line with println,
	 * and handles failures the same way as the HTML version.
	 */
	private void writeTextFILFile()
	{
		itsWriter.println("");
		itsWriter.println("");

		File fil = new File(itsFilFile);

		if (fil.exists() == true) // the file exists
		{
			try
			{

				BufferedReader aReader = new BufferedReader(
						new FileReader(itsFilFile));

				try
				{
					String aLine;
					aLine = aReader.readLine();

					while (aLine != null)
					{

						itsWriter.println(aLine);

						aLine = aReader.readLine(); // read curline
					}
				}

				catch (Exception e)
				{
					itsFilFile = FILFILE;
				}
				finally
				{
					aReader.close();
				}
			}
			catch (Exception e)
			{
				itsFilFile = FILFILE;
			}
		}
		else
		// the file doesn't exists
		{
			itsFilFile = FILFILE;
		}
		if (FILFILE.equals(itsFilFile))
			itsWriter.println(itsFilFile);
	}

	protected void writeTextFile()
	{
		super.writeTextFile();
	}

}
