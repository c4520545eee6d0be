package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

/**************************************************************
* Class which performs processing specific to the MERGING
// ****************************************************************/
public class CMerging extends CBaseSection
{

	/**
	 ITEMS - Number of items for one sub-section
	*/
	static final int ITEMS = 2;

	/**
	 MERGE_HEADER - section header
     */
	private static String MERGE_HEADER = "*** MERGING ***";

	/**
	 MERGE - merging setting.
	*/
	private static String MERGE = "MERGING OPTIONS:       ";

	/**
	 PRINT - Print Merged Files.
	*/
	private static String PRINT = "PRT MERGE FILE CL DATA:";

	/**
	 MERGE1 - No merging takes place.
	*/
	private static String MERGE1 = "No merging takes place          ";

	/**
	 MERGE2 - Merging only in Postprocessor.
	*/
	private static String MERGE2 = "Postprocessor performs merging  ";

	/**
	 MERGE3 - Merging only in Machine Controller.
	*/
	private static String MERGE3 = "Controller performs merging     ";


	/**
	 itsMerge - Merging option.
	*/
	private String itsMerge;

	/**
	 itsPrint - Print Merge FIles.
	*/
	private String itsPrint;

	/**
	 *<BR><BR><B>DESCRIPTION:</B>
	 *<BR>Used to construct a CMerging object.
	 *
	 *@param theFmt			Format for the output file
	 *@param theOptFile Option file object for this project
	 *@param theWriter	PrintWriter object
	 */
	public CMerging(int theFmt,CBaseOptFile theOptFile,PrintWriter theWriter)
	{
		// The option file must not be null, since its type is read here. The resource lookup then
		// replaces the static label defaults before any section is written.
		itsFormat = theFmt;
		itsOptFile = theOptFile;
		itsType = itsOptFile.getType_Specific();
		itsWriter = theWriter;
		setupResourceFiles();
	}


	/**
	 *<BR><BR><B>DESCRIPTION:</B>
	 *<BR>Used to populate array with Intcom references #'s
	 *
	 */
	protected void populateCommonsArray()
	{
		// Both rows cite 1885 because that one value holds both settings.
		itsCommons[0] = "(I-1885)";
		itsCommons[1] = "(I-1885)";
	}

	/**
	 *<BR><BR><B>DESCRIPTION:</B>
	 *<BR>Used to populate the array with Key descriptions
	 *
	 */
	protected void populateKeyArray()
	{
		itsKeys[0] = MERGE;
		itsKeys[1] = PRINT;
	}


	/**
	 *<BR><BR><B>DESCRIPTION:</B>
	 *<BR>Used to populate the array with the Values gathered from the .opt file(s)
	 *
	 */
	protected void populateValueArray()
	{
		itsValues[0] = itsMerge;
		itsValues[1] = itsPrint;
	}


	/**
	 *<BR><BR><B>DESCRIPTION:</B>
	 *<BR>Processes  Merging and Print Merging Files
	 *
	 */
	private void processGeneral()
	{
		// INTCOM 1885 holds both settings. 2 picks postprocessor merging and 3 picks controller
		// merging, and adding 10 also turns printing on, so 13 gives controller merging with print
		// YES. Any other value, 0 included, means no merging and a print value of NA.
		switch(itsOptFile.getIntcomValue(1885))
		{
			case 2:
				itsMerge = MERGE2;
				itsPrint = NO;
				break;
			case 3:
				itsMerge = MERGE3;
				itsPrint = NO;
				break;
			case 12:
				itsMerge = MERGE2;
				itsPrint = YES;
				break;
			case 13:
				itsMerge = MERGE3;
				itsPrint = YES;
				break;
			default:
				itsMerge = MERGE1;
				itsPrint = NA;
			break;
		}
	}


	/**
	 *<BR><BR><B>DESCRIPTION:</B>
	 *<BR>Public call to process Merging Options.
	 *
	 */
	public void processSection()
	{
		 writeSubSectionHeader(MERGE_HEADER);
		 // Must run before populateValueArray, which copies itsMerge and itsPrint as they stand at
		 // that moment.
		 processGeneral();
		 // ITEMS must equal the number of indexes the populate methods fill, here 0 and 1.
		 itsArraySize = ITEMS;
		 itsKeys = new String[itsArraySize];
		 itsValues = new String[itsArraySize];
		 itsCommons = new String[itsArraySize];

		 populateKeyArray();
		 populateValueArray();
		 populateCommonsArray();
		 super.processSection();
	}

	/**
	 *<BR><BR><B>DESCRIPTION:</B>
	 *<BR>Used to retrieve resource file strings
	 *
	 */
	private void setupResourceFiles()
	{
	   ResourceBundle aResources = ResourceManager.getResources_Spec();
	   // With no bundle the literal defaults stay. A missing key throws at its line, so the labels
	   // before it take resource text and the rest keep their defaults. The labels are static, so
	   // the change applies to every instance.
	   if (aResources != null)
	   {
		  try
		  {
			 MERGE_HEADER = aResources.getString("CMerging.MERGE_HEADER");
			 MERGE = aResources.getString("CMerging.MERGE");
			 PRINT = aResources.getString("CMerging.PRINT");
			 MERGE1 = aResources.getString("CMerging.MERGE1");
			 MERGE2 = aResources.getString("CMerging.MERGE2");
			 MERGE3 = aResources.getString("CMerging.MERGE3");
		  }
		  catch (Exception e1){}
	   }
	}

	/**
	 *<BR><BR><B>DESCRIPTION:</B>
	 *<BR>Used to write merging options to the HTML file
	 *
	 */
	protected void writeHTMLFile()
	{
		super.writeHTMLFile();
	}

	/**
	 *<BR><BR><B>DESCRIPTION:</B>
	 *<BR>Used write merging options to the PDF file
	 *
	 */
	protected void writePDFFile()
	{
	}

	/**
	 *<BR><BR><B>DESCRIPTION:</B>
	 *<BR>Used to write merging options to the Text file
	 *
	 */
	protected void writeTextFile()
	{
		super.writeTextFile();
	}
}
