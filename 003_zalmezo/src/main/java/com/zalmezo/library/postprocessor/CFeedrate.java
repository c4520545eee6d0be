/*
 * Writes the feedrate section as a single "general" table of three rows, each with a label, a
 * value and a reference tag. processGeneral first turns option-file intcoms into display strings,
 * and processSection then fills the parallel arrays and calls the base class's processSection. For
 * itsType 1 no arrays are built here, and the two yes/no values are never computed. Both the HTML
 * and text writers print the GEN_HEADER subheading before the base output.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

public class CFeedrate extends CBaseSection
{
	private static String HEADER = "*********************** FEEDRATE **********************";
	private static String GEN_HEADER = "*** GENERAL ***";

	private static String OUTPUT_MOTION = "OUTPUT CODE MOTION BLK:";
	private static String OUTPUT_F = "OUTPUT F-CD MOTION BLK:";
	private static String VERPRINT = "VER PRINT IN LIST FILE:";
	private static String VERPRINT1 = "Print in IPM                    ";
	private static String VERPRINT2 = "Print in IPR                    ";
	private static String VERPRINT3 = "Print n IPM or IPR per cur mode ";

	static final int ITEMS1 = 3;

	private String itsOutputMotion;
	private String itsOutputF;
	private String itsVerPrint;

	public CFeedrate(int theFmt, CBaseOptFile theOptFile, PrintWriter theWriter)
	{
		itsFormat = theFmt;
		itsOptFile = theOptFile;
		itsType = itsOptFile.getType_Specific();
		itsWriter = theWriter;

		setupResourceFiles();
	}

	protected void populateCommonsArray()
	{
		itsCommons[0] = "(I-0532)";
		itsCommons[1] = "(I-1911)";
		itsCommons[2] = "(I-4659)";
	}

	protected void populateKeyArray()
	{
		itsKeys[0] = OUTPUT_MOTION;
		itsKeys[1] = OUTPUT_F;
		itsKeys[2] = VERPRINT;
	}

	protected void populateValueArray()
	{
		itsValues[0] = itsOutputMotion;
		itsValues[1] = itsOutputF;
		itsValues[2] = itsVerPrint;
	}

	private void processGeneral()
	{
		// Only non-type-1 options get the two flags. A value of exactly 1 gives YES; 0, 2 or a
		// negative value gives NO.
		if (itsType != 1)
		{
			if (itsOptFile.getIntcomValue(532) == 1)
				itsOutputMotion = CBaseSection.YES;
			else
				itsOutputMotion = CBaseSection.NO;
			if (itsOptFile.getIntcomValue(1911) == 1)
				itsOutputF = CBaseSection.YES;
			else
				itsOutputF = CBaseSection.NO;
		}
		// A positive intcom 1832 turns on the verification-print row, and intcom 4659 then picks
		// the text. For example, 1 gives VERPRINT2, 2 gives VERPRINT3, and 0 or any other value
		// gives VERPRINT1, so 1832 = 1 with 4659 = 0 shows "Print in IPM". When 1832 is 0 or less,
		// the row shows NA.
		if (itsOptFile.getIntcomValue(1832) > 0)
		{
			switch (itsOptFile.getIntcomValue(4659))
			{
			case 1:
				itsVerPrint = VERPRINT2;
				break;
			case 2:
				itsVerPrint = VERPRINT3;
				break;
			default:
				itsVerPrint = VERPRINT1;
				break;
			}
		}
		else
			itsVerPrint = CBaseSection.NA;
	}

	public void processSection()
	{
		itsHeader = HEADER;
		writeSectionHeader("Feedrate");

		processGeneral();
		// For type 1 the arrays are not rebuilt here, yet the base processSection is still called
		// below.
		if (itsType != 1)
		{
			itsArraySize = ITEMS1;
			itsKeys = new String[itsArraySize];
			itsValues = new String[itsArraySize];
			itsCommons = new String[itsArraySize];
			populateKeyArray();
			populateValueArray();
			populateCommonsArray();
		}

		super.processSection();
	}

	private void setupResourceFiles()
	{
		ResourceBundle aResources = ResourceManager.getResources_Spec();

		if (aResources != null)
		{
			try
			{
				// A missing key ends loading at that point, and every later label keeps its
				// default.
				HEADER = aResources.getString("CFeedrate.HEADER");

				GEN_HEADER = aResources.getString("CFeedrate.GEN_HEADER");

				OUTPUT_MOTION = aResources
						.getString("CFeedrate.OUTPUT_MOTION");
				OUTPUT_F = aResources.getString("CFeedrate.OUTPUT_F");
				VERPRINT = aResources.getString("CFeedrate.VERPRINT");
				VERPRINT1 = aResources.getString("CFeedrate.VERPRINT1");
				VERPRINT2 = aResources.getString("CFeedrate.VERPRINT2");
				VERPRINT3 = aResources.getString("CFeedrate.VERPRINT3");
			}
			catch (Exception e)
			{
			}
		}
	}

	/**
	 * GEN_HEADER is written before every table this section emits, in both HTML and text. The PDF
	 * writer is empty.
	 */
	protected void writeHTMLFile()
	{
		writeSubSectionHeader(GEN_HEADER);
		super.writeHTMLFile();
	}

	protected void writePDFFile()
	{
	}

	protected void writeTextFile()
	{
		writeSubSectionHeader(GEN_HEADER);
		super.writeTextFile();
	}
}
