/*
 * Drives the new-option-file wizard as a chain of modal dialogs and stores the data they collect.
 * Step dialogs call moveForward or moveBackward. The controller then derives the next phase number
 * from a base phase plus a branch increment, records it in a history array, and opens the matching
 * dialog, blocking while it is shown. The constructor opens the first dialog, so creating a
 * controller starts the wizard.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.library.optionfiles.COptFileTemplate;

import java.awt.Cursor;

public class CNewWizardController
{
	// Constructor method
	public CNewWizardController( COptionFileGenFrame theFrame, int theOFGVer )
	{
		itsFrame      = theFrame;
		itsOFGVer     = theOFGVer;
		itsDirectory  = theFrame.getLastOptFileDir( );
		moveToNextPhase( );
	}

	public void cancelWizard( )
	{
		// After a cancel, getOptFileTemplate returns null.
		itsOptFileTemplate = null;
		turnOffHelp( );
	}

	public void finishWizard( )
	{
		turnOffHelp( );
	}

	public String getBoilerplatePath( )
	{
		return itsBoilerplatePath;
	}

	public String getDescription( )
	{
		return itsDescription;
	}

	public String getDirectory( )
	{
		return itsDirectory;
	}

	public COptionFileGenFrame getFrame( )
	{
		return itsFrame;
	}

	public int getMachineType( )
	{
		return itsSpecificType;
	}

	public int getOFGVersion( )
	{
		return itsOFGVer;
	}

	public CBaseOptFile getOptFile( )
	{
		return itsOptFile;
	}

	public COptFileTemplate getOptFileTemplate( )
	{
		return itsOptFileTemplate;
	}

	public void moveBackward( )
	{
		turnOffHelp( );
		// itsCt points one past the current entry, so this clears that empty slot, and the
		// predecrement lands on the previous step's entry. Its units digit restores the increment
		// and the rest the base phase; for example, 33 gives increment 3 and phase 30, so
		// moveToNextPhase rebuilds 33 and overwrites the same slot.
		itsPrevPhase[itsCt--] = -1;
		try
		{
			itsIncrement    = itsPrevPhase[--itsCt] % 10;
			itsCurrentPhase = itsPrevPhase[itsCt] - itsIncrement;
		}
		catch (IndexOutOfBoundsException e)
		{
		}
		moveToNextPhase( );
	}

	public void moveForward( )
	{
		turnOffHelp( );

		// save the data
		saveData( );

		// Phases advance in tens; a branch increment set by the closing dialog is added on top in
		// moveToNextPhase.
		itsCurrentPhase += 10;
		moveToNextPhase( );
	}

	private void moveToNextPhase( )
	{
		// The wait cursor stays on the frame while the modal dialog is open, because setVisible
		// blocks until it closes.
		itsFrame.setCursor(new Cursor( Cursor.WAIT_CURSOR ) );
		int aVal = itsCurrentPhase + itsIncrement;
		// Stored before the increment is cleared, so the history keeps the branch digit that
		// moveBackward needs.
		itsPrevPhase[itsCt++] = aVal; // store current
		itsIncrement          = 0;  // reset increment
		switch (aVal)
		{
		case MACHINE_TYPE:		// select machine type
			CNewMachineType aTypeDialog = new CNewMachineType(this);
			aTypeDialog.setModal(true);
			aTypeDialog.setVisible(true);
			break;


		case LOCATION:			// select output directory
			CNewFileLocation aLocationDialog = new CNewFileLocation(this);
			aLocationDialog.setModal(true);
			aLocationDialog.setVisible(true);
			break;


		case TEMPLATE_TYPE:		// select from where to get source template
			CNewSelectTemplateType aTemplateTypeDialog = new CNewSelectTemplateType(this);
			aTemplateTypeDialog.setModal(true);
			aTemplateTypeDialog.setVisible(true);
			break;


		case TEMPLATE:		// select system provided template
			CNewSelectTemplate aTemplateDialog = new CNewSelectTemplate(this, true);
			aTemplateDialog.setModal(true);
			aTemplateDialog.setVisible(true);
			break;


		case TITLE:				// enter file name / description
			CNewFileTitle aTitleDialog = new CNewFileTitle(this);
			aTitleDialog.setModal(true);
			aTitleDialog.setVisible(true);
			break;


		case OPTFILE: 		// select existing Option File to use as template
			CNewSelectTemplate aOptFileDialog = new CNewSelectTemplate(this, false);
			aOptFileDialog.setModal(true);
			aOptFileDialog.setVisible(true);
			break;
		}
		itsFrame.setCursor(new Cursor( Cursor.DEFAULT_CURSOR ) );
	}

	private void saveData( )
	{
	}

	//---------------------------------------------
	// Sets the path to the postprocessor boiler plate
	//	that will be used to create the option file.
	//---------------------------------------------
	public void setBoilerplatePath(String theStr)
	{
		itsBoilerplatePath = theStr;
	}

	public void setDescription(String theDesc)
	{
		itsDescription = theDesc;
	}

	public void setDirectory(String theDir)
	{
		itsDirectory = theDir;
	}

	public void setIncrement(int theIncr)
	{
		itsIncrement = theIncr;
	}

	public void setMachineType(int theType)
	{
		itsSpecificType = theType;
	}

	public void setOptFile(CBaseOptFile theFile)
	{
		itsOptFile = theFile;
	}

	public void setOptFileTemplate(COptFileTemplate theTmp)
	{
		itsOptFileTemplate = theTmp;
		// Also moves the output directory to the template's directory, replacing any earlier
		// setDirectory value.
		itsDirectory       = theTmp.getOptFileDirectory( );
	}

	private void turnOffHelp( )
	{
		itsFrame.unsetDialogAsHelpOwner( );
		itsFrame.endContextSensistiveDialog( );
	}

	/**
	 * Tens digits mark wizard steps; 32 and 33 are step 30 plus the increment 2 or 3 chosen on the
	 * template-type step.
	 */
	private static final int MACHINE_TYPE = 0;
	private static final int LOCATION     = 10;
	private static final int TEMPLATE_TYPE = 20;
	private static final int OPTFILE      = 32;
	private static final int TEMPLATE     = 33;
	private static final int TITLE        = 40;

	private int itsCt                        = 0;
	private int itsIncrement                 = 0;
	private int itsCurrentPhase              = 0;
	private int itsSpecificType;
	private int itsOFGVer;
	/**
	 * History of shown phases indexed by itsCt, nine slots long, with -1 marking an empty slot.
	 */
	private int[] itsPrevPhase               = {-1, -1, -1, -1, -1, -1, -1, -1, -1};
	private String itsDescription;
	private String itsDirectory;
	private String itsBoilerplatePath;
	private COptFileTemplate itsOptFileTemplate;
	private CBaseOptFile itsOptFile;
	private COptionFileGenFrame itsFrame;
}
