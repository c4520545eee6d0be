/*
 * Builds the MCD-file-format part of the post-processor settings report: three setting rows for
 * blank-before-address, decimal count and output file type, plus a table of the address registers
 * with their intcom numbers. processSection computes units and display strings, fills three
 * parallel key, value and commons rows, then calls the base processSection twice, with itsCt set
 * first to 1 and then to 0. The HTML and text writers branch on itsCt. With 1 they defer to the
 * base row output after a blank line. With 0 they write a column header, one line per named
 * register from CPostprocessor.getRegister, and the notes. isInch, set before either pass, picks
 * the inch or metric format column, and PDF output writes nothing.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.ResourceBundle;

public class CMCDFileFormat extends CBaseSection
{
	/**
	 * Static, non-final labels; the constructor's resource lookup replaces them for all instances.
	 */
	private static String HEADER = "********************** MCD FILE FORMAT ************************";
	private static String ADDRESS = "- ADDR -  ";
	private static String DESCR = "- DESCRIPTION -   ";
	private static String ALIAS = "- ALIAS'S -  ";
	private static String FORMAT_I = "- FMT (In)# -  ";
	private static String FORMAT_M = "- FMT (Mt)# -  ";
	private static String COM = "- INTCOMS ## -";
	private static String BLANK = "BLANK BEFORE EA ADDR:  ";
	/**
	 * DECIMAL, DECIMAL1 to DECIMAL3 and COM are never looked up in setupResourceFiles, so they
	 * always use these literals.
	 */
	private static String DECIMAL = "DECIMAL COUNT:         ";
	private static String FILETYPE = "FILE TYPE              ";

	private static String DECIMAL1 = "Default                         ";
	private static String DECIMAL2 = "Output decimal only if needed   ";
	private static String DECIMAL3 = "Output at least one zero        ";
	/**
	 * Describes the three numbers in the last table column as the table writers build them:
	 * address code, format intcom and spec intcom.
	 */
	private static String NOTE1 = "  ## - Intcoms for Address, Format, & Spec respectively";
	private static String NOTE2 = "  # - Fmt may include + sign, leading 0, number of characters before";
	private static String NOTE3 = "     and after the decimal, decimal, and trailing 0";
	private static String SYSTEM = "Use system default like *.PU1 or *.TAP etc   ";

	private String itsBlank;
	private String itsDecimal;
	private String itsFileType;
	/**
	 * Pass selector for the write overrides: 1 for the settings rows, 0 for the register table;
	 * only processSection sets it.
	 */
	private int itsCt;
	/**
	 * True for inch output; set by determineOutputUnits before either pass writes the format
	 * column.
	 */
	private boolean isInch;

	/**
	 * Must match the three indices filled by each populate method.
	 */
	private static int ITEMS = 3;

	/********************************************************************
	 * Constructor
	 *******************************************************************/
	public CMCDFileFormat(int theFmt, CBaseOptFile theOptFile, PrintWriter theWriter)
	{
		itsFormat = theFmt;
		itsOptFile = theOptFile;
		itsType = itsOptFile.getType_Specific();
		itsWriter = theWriter;

		setupResourceFiles();
	}

	/********************************************************************
	 * Determine the output file type from the extension intcoms
	 *******************************************************************/
	private void determineFileType()
	{
		// A non-zero 4600 means the extension is stored in intcoms 4601 to 4606, one ASCII code
		// per intcom; zero shows the system-default text instead.
		if (itsOptFile.getIntcomValue(4600) != 0)
		{
			// Always six slots whatever the extension length, each filled by asciiToChar from its
			// own intcom.
			final char[] aExtension = new char[6];
			for (int i = 0; i < 6; i++)
			{
				aExtension[i] = CNumericUtils.asciiToChar(itsOptFile.getIntcomValue(4601 + i));
			}

			itsFileType = String.valueOf(aExtension);
		}
		else
		{
			itsFileType = SYSTEM;
		}

	}

	/********************************************************************
	 * Determine whether output units are inch or metric
	 *******************************************************************/
	private void determineOutputUnits()
	{
		// Option files of any version other than 2 keep the unit choice in 1833, where 1, 2, 11
		// and 12 mean inch and every other value metric.
		if (itsOptFile.getOFGVersion() != 2)
		{
			switch (itsOptFile.getIntcomValue(1833))
			{
				case 1:
				case 2:
				case 11:
				case 12:
					isInch = true;
					break;
				default:
					isInch = false;
			}
		}
		else
		{
			// Version 2 files use 4338 instead: only 0 means inch, and any other value is metric.
			switch (itsOptFile.getIntcomValue(4338))
			{
				case 0:
					isInch = true;
					break;
				default:
					isInch = false;
					break;
			}
		}
	}

	/********************************************************************
	 * Override this method to populate the commons array
	 *******************************************************************/
	protected void populateCommonsArray()
	{
		// Set up initial common data values
		itsCommons[0] = "(I-1831)";
		itsCommons[1] = "(I-4593)";
		itsCommons[2] = "(I-4600-7)";
	}

	/********************************************************************
	 * Override this method to populate the key array
	 *******************************************************************/
	protected void populateKeyArray()
	{
		// Row order here must match populateValueArray and populateCommonsArray index by index.
		itsKeys[0] = BLANK;
		itsKeys[1] = DECIMAL;
		itsKeys[2] = FILETYPE;
	}

	/********************************************************************
	 * Override this method to populate the value array
	 *******************************************************************/
	protected void populateValueArray()
	{
		// Set up initial data values
		itsValues[0] = itsBlank;
		itsValues[1] = itsDecimal;
		itsValues[2] = itsFileType;
	}

	/********************************************************************
	 * Override this method to process the section
	 *******************************************************************/
	public void processSection()
	{
		itsHeader = HEADER;
		writeSectionHeader("MCDFileFormat");

		// Determine Output Units
		determineOutputUnits();

		// Get FileType
		determineFileType();
		// Blank Before Each Address
		if (itsOptFile.getIntcomValue(1831) == 2)
		{
			// Only value 2 of intcom 1831 counts as YES; 0, 1 or any other value shows NO.
			itsBlank = YES;
		}
		else
		{
			itsBlank = NO;
		}
		// Decimal Count
		if (itsOptFile.getIntcomValue(4593) == 0)
		{
			// 4593 of 0 gives the default text, 1 the only-if-needed text, and every other value,
			// negatives included, the at-least-one-zero text.
			itsDecimal = DECIMAL1;
		}
		else if (itsOptFile.getIntcomValue(4593) == 1)
		{
			itsDecimal = DECIMAL2;
		}
		else
		{
			itsDecimal = DECIMAL3;
		}

		// Set to 1 so that during the first base pass the write overrides emit the settings rows.
		itsCt = 1;

		// Create Arrays Based Off array Size
		itsArraySize = ITEMS;
		// Allocated fresh on each call and sized by ITEMS before the populate methods fill them.
		itsKeys = new String[itsArraySize];
		itsValues = new String[itsArraySize];
		itsCommons = new String[itsArraySize];

		// Setup Arrays
		populateKeyArray();
		populateValueArray();
		populateCommonsArray();

		// Call Parent Class
		super.processSection();

		// Second pass with 0: the write overrides now emit the register table and notes, after the
		// first pass's settings rows.
		itsCt = 0;
		super.processSection();
	}

	/********************************************************************
	 * Method to setup our resource files
	 *******************************************************************/
	private void setupResourceFiles()
	{
		final ResourceBundle aResources = ResourceManager.getResources_Spec();
		if (aResources != null)
		{
			try
			{
				// One try covers all keys, so the first missing key and every key after it keep
				// their literals.
				HEADER = aResources.getString("CMCDFileFormat.HEADER");
				ADDRESS = aResources.getString("CMCDFileFormat.ADDRESS");
				ALIAS = aResources.getString("CMCDFileFormat.ALIAS");
				DESCR = aResources.getString("CMCDFileFormat.DESCR");
				FORMAT_I = aResources.getString("CMCDFileFormat.FORMAT_I");
				FORMAT_M = aResources.getString("CMCDFileFormat.FORMAT_M");

				BLANK = aResources.getString("CMCDFileFormat.BLANK");
				NOTE1 = aResources.getString("CMCDFileFormat.NOTE1");
				NOTE2 = aResources.getString("CMCDFileFormat.NOTE2");
				NOTE3 = aResources.getString("CMCDFileFormat.NOTE3");
				SYSTEM = aResources.getString("CMCDFileFormat.SYSTEM");
				FILETYPE = aResources.getString("CMCDFileFormat.FILETYPE");
			}
			catch (final Exception e)
			{
				// Do Nothing -- Use defaults
			}
		}
	}

	/********************************************************************
	 * Method to write the HTML file.
	 *******************************************************************/
	@Override
	protected void writeHTMLFile()
	{
		// With itsCt 0 this writes the whole register table; any other value prints a line break
		// and defers to the base rows.
		if (itsCt == 0)
		{
			// Write Column Header
			itsWriter.println("<table cellspacing=7 cellpadding=1>");
			itsWriter.println("<tr align=left>");
			// Each data row also starts with an empty cell, so this blank header cell keeps the
			// columns aligned.
			itsWriter.print("<th> </th>");
			itsWriter.print("<th>");
			itsWriter.print(ADDRESS);
			itsWriter.println("</th>");
			itsWriter.print("<th>");
			itsWriter.print(DESCR);
			itsWriter.println("</th>");
			itsWriter.print("<th>");
			itsWriter.print(ALIAS);
			itsWriter.println("</th>");
			if (isInch)
			{
				itsWriter.print("<th>");
				itsWriter.print(FORMAT_I);
				itsWriter.println("</th>");
			}
			else
			{
				itsWriter.print("<th>");
				itsWriter.print(FORMAT_M);
				itsWriter.println("</th>");
			}
			itsWriter.print("<th>");
			itsWriter.print(COM);
			itsWriter.println("</th>");
			itsWriter.println("</tr>");
			// Rows are written between the header row and the closing table tag, and the notes
			// follow below the table.
			writeMCDTableHTML();

			itsWriter.println("</table>");
			itsWriter.println("<br>");
			itsWriter.println(NOTE2);
			itsWriter.println("<br>");
			itsWriter.println(NOTE3);
			itsWriter.println("<br>");
			itsWriter.println("<br>");
			itsWriter.println(NOTE1);
			itsWriter.println("<br>");
		}
		else
		{
			itsWriter.println("<br>");
			super.writeHTMLFile();
		}
	}

	/********************************************************************
	 * Method to output the MCD Table in HTML
	 *******************************************************************/
	private void writeMCDTableHTML()
	{
		// Base intcom numbers: register i uses format intcom 106 + i and spec intcom 159 + i, so
		// the first register shows 106 and 159 and the 26th shows 131 and 184.
		final int aFmt = 106;
		final int aSpec = 159;

		// The loop reads exactly indices 0 to 25, so the register list must hold at least 26
		// entries, or ArrayList.get throws IndexOutOfBoundsException.
		final ArrayList aRegister = CPostprocessor.getRegister();

		for (int i = 0; i < 26; i++)
		{
			final CAddrItem aItem = (CAddrItem) aRegister.get(i);
			// Null slots and registers with an empty address are skipped but still use up their
			// index, so intcom numbers stay tied to list position, not to the printed row.
			if (aItem != null)
			{
				// Do not output addresses without a name
				if (aItem.getAddress().compareTo("") != 0)
				{
					itsWriter.println("<tr align=left>");
					itsWriter.print("<th> </th>");
					itsWriter.print("<th align=center>");
					final String aAddr = aItem.getAddress();
					itsWriter.print(aAddr);
					itsWriter.println("</th>");
					itsWriter.print("<td>");
					itsWriter.print(aItem.getDesc());
					itsWriter.println("</td>");
					itsWriter.print("<td>");
					itsWriter.print(aItem.getBeforeAlias());
					itsWriter.print("/");
					itsWriter.print(aItem.getAfterAlias());
					itsWriter.println("</td>");
					// The format text comes from the inch or metric helper according to isInch,
					// matching the column header chosen in writeHTMLFile.
					if (isInch)
					{
						itsWriter.print("<td>");
						itsWriter.print(formatAddrFormat_Inch(aItem.getFormat()));
						itsWriter.println("</td>");
					}
					else
					{
						itsWriter.print("<td>");
						itsWriter.print(formatAddrFormat_Metric(aItem.getFormat()));
						itsWriter.println("</td>");
					}
					// Build Buffer
					StringBuffer aBuffer = new StringBuffer(
							CNumericUtils.integerToText(CNumericUtils.textToAlphaCode(aAddr)));
					// The address's alpha code is left-padded to two characters, so 5 becomes 05,
					// before the format and spec numbers are appended with comma separators.
					if (aBuffer.length() < 2)
					{
						aBuffer.insert(0, "0");
					}
					aBuffer = aBuffer.append(", ");
					aBuffer = aBuffer.append(CNumericUtils.integerToText(aFmt + i));
					aBuffer = aBuffer.append(", ");
					aBuffer = aBuffer.append(CNumericUtils.integerToText(aSpec + i));
					itsWriter.print("<td>");
					itsWriter.println(aBuffer.toString());
					itsWriter.println("</td>");
					itsWriter.println("</tr>");
				}
			}
		}
	}

	/********************************************************************
	 * Method to output the MCD Table in TEXT
	 *******************************************************************/
	private void writeMCDTableText()
	{
		// Text counterpart of writeMCDTableHTML with the same 26-register walk and numbering,
		// using fixed runs of spaces instead of table cells; a numbering change must be made in
		// both methods.
		final int aFmt = 106;
		final int aSpec = 159;

		final ArrayList aRegister = CPostprocessor.getRegister();

		for (int i = 0; i < 26; i++)
		{
			final CAddrItem aItem = (CAddrItem) aRegister.get(i);
			if (aItem != null)
			{
				// Do not output addresses without a name
				if (aItem.getAddress().compareTo("") != 0)
				{
					itsWriter.print("   ");
					final String aAddr = aItem.getAddress();
					itsWriter.print(aAddr);
					itsWriter.print("     ");
					itsWriter.print(aItem.getDesc());
					itsWriter.print("  ");
					itsWriter.print(aItem.getBeforeAlias());
					itsWriter.print("/");
					itsWriter.print(aItem.getAfterAlias());
					itsWriter.print("   ");
					// Same inch or metric choice as the header, so the column matches FORMAT_I or
					// FORMAT_M.
					if (isInch)
					{
						itsWriter.print(formatAddrFormat_Inch(aItem.getFormat()));
					}
					else
					{
						itsWriter.print(formatAddrFormat_Metric(aItem.getFormat()));
					}
					// Build Buffer
					StringBuffer aBuffer = new StringBuffer(
							CNumericUtils.integerToText(CNumericUtils.textToAlphaCode(aAddr)));
					if (aBuffer.length() < 2)
					{
						aBuffer.insert(0, "0");
					}
					aBuffer = aBuffer.append(", ");
					aBuffer = aBuffer.append(CNumericUtils.integerToText(aFmt + i));
					aBuffer = aBuffer.append(", ");
					aBuffer = aBuffer.append(CNumericUtils.integerToText(aSpec + i));
					// Ends each register line; every earlier part of the line is printed without a
					// line break.
					itsWriter.println(aBuffer.toString());
				}
			}
		}
	}

	/********************************************************************
	 * Method to write the PDF file.
	 *******************************************************************/
	@Override
	protected void writePDFFile()
	{
		// Intentionally Blank
	}

	/********************************************************************
	 * Method to write the text file.
	 *******************************************************************/
	@Override
	protected void writeTextFile()
	{
		// Header labels go on one line, then the register lines, then the notes, with NOTE1 last.
		if (itsCt == 0)
		{
			// Write Column Header
			itsWriter.println("");
			itsWriter.print(ADDRESS);
			itsWriter.print(DESCR);
			itsWriter.print(ALIAS);
			if (isInch)
			{
				itsWriter.print(FORMAT_I);
			}
			else
			{
				itsWriter.print(FORMAT_M);
			}
			itsWriter.println(COM);
			itsWriter.println("");
			writeMCDTableText();
			itsWriter.println("");
			itsWriter.println(NOTE2);
			itsWriter.println(NOTE3);
			itsWriter.println("");
			itsWriter.println(NOTE1);
		}
		else
		{
			// A blank line separates the earlier output from the base settings rows.
			itsWriter.println("");
			super.writeTextFile();
		}
	}
}
