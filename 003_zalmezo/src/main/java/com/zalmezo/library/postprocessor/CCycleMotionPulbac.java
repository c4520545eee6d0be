/*
 * Builds the PULBAC subsection of the report from intcoms 4316, 4336 and 4674. processGeneral
 * turns them into display strings, and processSection copies those into parallel label, value and
 * reference arrays before the base class takes over. Text and HTML output put the subsection
 * header ahead of the base table. Labels may be replaced from the resource bundle at construction.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

public class CCycleMotionPulbac extends CBaseSection
{
	// local fields
	private String itsPulbac;
	/**
	 * Display strings for the three rows, set by processGeneral.
	 */
	private String itsCode;
	private String itsModal;

	// local constants
	static final int ITEMS = 3;
	private static String PULBAC_HEADER  = "*** PULBAC ***";
	private static String PULBAC  = "G98/G99 PULBAC AVAIL:  ";
	private static String CODE = "G-CODE:                ";
	private static String MODAL = "G-CODE IS MODAL        ";
	private static String CODE1       = "G-Code from Cycle command       ";

	/**
	   Constructor
	*/
	public CCycleMotionPulbac(int theFmt,CBaseOptFile theOptFile,PrintWriter theWriter)
	{
		itsFormat = theFmt;
		itsOptFile = theOptFile;
		itsType = itsOptFile.getType_Specific();
		itsWriter = theWriter;
		setupResourceFiles();
	}

	/**
	   Populate the internal Comment array.
	*/
	protected void populateCommonsArray()
	{
		// Each index names the intcom that processGeneral reads for the same row.
		itsCommons[0] = "(I-4316)";
		itsCommons[1] = "(I-4336)";
		itsCommons[2] = "(I-4674)";
	}

	/**
	   Populate the internal Key array.
	*/
	protected void populateKeyArray()
	{
		itsKeys[0] = PULBAC;
		itsKeys[1] = CODE;
		itsKeys[2] = MODAL;
	}

	/**
	   Populate the internal value array.
	*/
	protected void populateValueArray()
	{
		itsValues[0] = itsPulbac;
		itsValues[1] = itsCode;
		itsValues[2] = itsModal;
	}

	/**
	   Process the general information.
	*/
	private void processGeneral()
	{
		if (itsOptFile.getIntcomValue(4316) == 0)
			itsPulbac = CBaseSection.YES;
		else
			itsPulbac = CBaseSection.NO;
		// Zero reports that the G-code comes from the cycle command; any other value is shown as
		// its number via integerToText.
		if (itsOptFile.getIntcomValue(4336) == 0)
			itsCode = CODE1;
		else
			itsCode = CNumericUtils.integerToText(itsOptFile.getIntcomValue(4336));
		// YES only when intcom 4674 is 0.
		if (itsOptFile.getIntcomValue(4674) == 0)
			itsModal = CBaseSection.YES;
		else
			itsModal = CBaseSection.NO;
	}

	/**
	   Write the section to the HTML file.
	*/
	public void processSection()
	{
		// processGeneral must run before populateValueArray, which only copies its fields.
		processGeneral();
		itsArraySize = ITEMS;
		itsKeys = new String[itsArraySize];
		itsValues = new String[itsArraySize];
		itsCommons = new String[itsArraySize];	
		populateKeyArray();
		populateValueArray();
		populateCommonsArray();	
		super.processSection();
	}


	private void setupResourceFiles()
	{
		ResourceBundle aResources;
		aResources = ResourceManager.getResources_Spec();
		if (aResources != null) {
			// Keys use the CCycleMotion prefix, and MODAL is read from the same key that
			// CCycleMotion uses for its modal label. A missing key throws, so the remaining labels
			// keep their defaults.
			try {
				CCycleMotionPulbac.PULBAC_HEADER = aResources.getString("CCycleMotion.PULBAC_HEADER");
				CCycleMotionPulbac.PULBAC = aResources.getString("CCycleMotion.PULBAC");
				CCycleMotionPulbac.CODE = aResources.getString("CCycleMotion.CODE");
				CCycleMotionPulbac.CODE1 = aResources.getString("CCycleMotion.CODE1");
				CCycleMotionPulbac.MODAL = aResources.getString("CCycleMotion.MODAL");
			} catch (Exception ex) 	{
			}
		}				
	}

	/**
	  Write the HTML file.
	*/
	protected void writeHTMLFile()
	{
		// The PULBAC subheader is written ahead of the base table.
		writeSubSectionHeader(CCycleMotionPulbac.PULBAC_HEADER);
		super.writeHTMLFile();
	}

	/**
	  Write the PDF file.
	*/
	protected void writePDFFile()
	{
	}

	/**
	  Write the text file.
	*/
	protected void writeTextFile()
	{
		writeSubSectionHeader(CCycleMotionPulbac.PULBAC_HEADER);
		super.writeTextFile();
	}
}
