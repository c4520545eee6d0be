package com.zalmezo.optfilegen;

import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.library.prepcodes.CPrepCodes;
import com.zalmezo.library.scaling.CscaleComponents;

import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JPanel;

/* Base class for all panel classes (option file pages)
 **********************************************************************************/
public abstract class CPanel_Base extends JPanel
{
	/**
	 * Sentinel meaning "no value entered". coordinateRapidValue compares feed values against it.
	 */
	protected static final int EMPTY = -32767;
	protected static final double EMPTY_UPPER = 999999;
	static final String PANEL_KEY = "Base Key";
	static final String PANEL_TITLE = "Base Panel";
	protected CPrepCodes itsCodes;
	protected COptionFileGenFrame itsFrame;
	protected String itsKey;
	protected int itsLastPanelIndex;
	protected ArrayList itsLastTabList;
	protected int itsMachType_Gen;
	protected boolean itsMainFunctionPanel;
	protected CBaseOptFile itsOptFile;
	protected COptFileDocument itsOwner;
	protected boolean itsPanelEnabled = true;
	protected ArrayList itsPanelList;
	protected int itsScale;
	protected boolean itsSinglePanel = false;
	protected String itsTabTitle;
	
	/* Constructor
	 ******************************************************************************************************************************/
	public CPanel_Base(COptFileDocument theOwner, COptionFileGenFrame theFrame)
	{
		itsFrame = theFrame;
		// itsOwner must be non-null and assigned before getScale is called below.
		itsOwner = theOwner;
		
		/* Default to original size */
		setSize(640, 430);
		
		//************* SCALING **************
		itsScale = itsOwner.getScale();
		// itsScale is a percentage: 100 gives factor 1.0 and 125 gives 1.25. This runs before the
		// subclass constructor body creates and adds its widgets.
		CscaleComponents aScale = new CscaleComponents(itsScale/100.00);
		aScale.scaleComponents(this);
	}
	
	/* Check to see if any panels have been previously re-arranged. If not, set up default panels. Otherwise replace with previous
	 * set of panels
	 ******************************************************************************************************************************/
	protected void activatePanelGroup(COptFileDocument theOwner)
	{
		// A null list means the tabs were never rearranged, so the default setup is used. setTabs
		// does nothing unless a subclass overrides it.
		if (itsLastTabList == null)
		{
			initializePanel(theOwner.getOptFile());
			setTabs();
		}
		else
		{
			/* Panel groups have been rearranged, so restore the last arrangement */
			String aKey = (String)itsLastTabList.get(itsLastPanelIndex);
			
			/* Update last tab */
			CPanel_Base aLastPanel = theOwner.getPanel(aKey);
			// Only a main function panel is re-initialized here; other panels keep their current
			// widget state.
			if (aLastPanel.isMainFunctionPanel())
				aLastPanel.initializePanel(theOwner.getOptFile());
			
			/* Add this panel array to the optgen interface and redraw interface */
			theOwner.addPanels(itsLastTabList);
			
			/* Set the last panel to be the active panel */
			theOwner.setSelectedPanel(aLastPanel);
		}
	}
	
	/* Cancel changes
	 ******************************************************************************************************************************/
	protected abstract void cancelPanelDataUpdates();
	
	/* Coordinate the rapid code value (intcom 1862) with the feed rate codes
	 ******************************************************************************************************************************/
	public void coordinateRapidValue(int theVal, int theType)
	{
		/******************************************************************************************
		 * theType:
		 * 1: feed per minute set
		 * 2: feed per rev
		 * 3: inv time
		 ******************************************************************************************/
		int aUPM, aUPR, aInv, aRapid;
		
		/* Initialize variables */
		itsCodes = new CPrepCodes(itsOptFile);
		// Prep codes 27, 28 and 29 are the per-minute, per-rev and inverse-time feed codes. A
		// negative value means the code is not set, as the >= 0 tests below assume.
		aUPM = itsCodes.createPrepCode(27).getValue();
		aUPR = itsCodes.createPrepCode(28).getValue();
		aInv = itsCodes.createPrepCode(29).getValue();
		aRapid = itsOptFile.getIntcomValue(1862);
		
		/* Check to see if a previous rapid value exists. If not, use the feed rate set here*/
		if (aRapid <= 0)
		{
			switch (theType)
			{
				/* Set up rapid based on canned cycle feed rate */
				case 1:
					aRapid = theVal;
					break;
					
				/* Use the UPM code if set, theVal if a UPR code is set, otherwise the inverse time code */
				case 2:
					// Example: aUPM = -1 and aUPR = 95 with theVal = 20 stores 20. With both
					// negative and aInv = 94 it stores 94.
					if (aUPM >= 0)
						aRapid = aUPM;
					else if (aUPR >= 0)
						aRapid = theVal;
					else
						aRapid = aInv;
					break;
					
				/* Use the UPM code if set, then the UPR code, otherwise theVal */
				case 3:
					if (aUPM >= 0)
						aRapid = aUPM;
					else if (aUPR >= 0)
						aRapid = aUPR;
					else
						aRapid = theVal;
					break;
					
				// Any other theType leaves aRapid at its stored value of 0 or less, which the
				// clamp below turns into 0.
				default: break;
			}
			
			// Unset codes are negative, so they end up stored as 0. Case 1 does not test for
			// EMPTY, so a theVal of -32767 also becomes 0.
			if (aRapid < 0)
				aRapid = 0;
			
			itsOptFile.setIntcomValue(1862, aRapid);
		}
		
		/* Correct a previous value only if the correct code is set */
		else
		{
			/* Feed per minute option is active */
			if (aUPM == aRapid && theType == 1)
			{
				if (theVal != EMPTY)
					aRapid = theVal;
				
				/* If no canned cycle feed rate has been set, use upr if set and inverse time if not */
				else if (aUPR >= 0) aRapid = aUPR;
				else aRapid = aInv;
			}
			/* Feed per rev option is active */
			else if (aUPR == aRapid && theType == 2)
			{
				if (theVal != EMPTY)
					aRapid = theVal;
				
				/* If no canned cycle feed rate has been set, use upm if set and inverse time if not */
				else if (aUPM >= 0) aRapid = aUPM;
				else aRapid = aInv;
			}
			/* Inverse time option is active */
			else if (aInv == aRapid && theType == 3)
			{
				if (theVal != EMPTY)
					aRapid = theVal;
				
				/* If no canned cycle feed rate has been set, use upm if set and upr if not */
				else if (aUPM >= 0) aRapid = aUPM;
				else aRapid = aUPR;
			}
			
			// The fallback code may itself be unset, so it is clamped as in the branch above.
			if (aRapid < 0)
				aRapid = 0;
		
			// Written even when no branch matched, which stores the same value back.
			itsOptFile.setIntcomValue(1862, aRapid);
		}
	}
	
	/* Get parent frame
	 ******************************************************************************************************************************/
	public JFrame getFrame()
	{
		return itsFrame;
	}

	/* Get all panel options from option file
	 ****************************************************************************************************************/
	protected abstract void getPanelData();

	/* Return panel key
	 ******************************************************************************************************************************/	
	public String getPanelKey()
	{
		return PANEL_KEY;
	}
	
	/* Return panel title
	 ******************************************************************************************************************************/
	public String getPanelTitle()
	{
		return PANEL_TITLE;
	}

	/* Initialize all panel components to previously specified parameters
	 ******************************************************************************************************************************/
	protected abstract void initializePanel(CBaseOptFile theOptFile);

	/* Return whether or not this is a main function panel
	 ******************************************************************************************************************************/
	public boolean isMainFunctionPanel()
	{
		return itsMainFunctionPanel;
	}
	
	/* Return whether or not this panel is enabled
	 ******************************************************************************************************************************/
	public boolean isPanelEnabled()
	{
		return itsPanelEnabled;
	}

	/* Save specified panel options into option file before switching or exiting panel
	 ****************************************************************************************************************/
	protected abstract void savePanelData();
	
	/* Set last active tab index
	 ******************************************************************************************************************************/
	public void setLastSelectedTab(int theIndex)
	{
		itsLastPanelIndex = theIndex;
	}
	
	/* Set last active tab arrangement
	 ******************************************************************************************************************************/
	public void setLastTabArrangement(ArrayList theList)
	{
		itsLastTabList = theList;
	}
	
	/* Set enable/disable status of the panel
	 ******************************************************************************************************************************/
	public void setPanelEnabled(boolean theVal)
	{
		itsPanelEnabled = theVal;
	}
	
	/* Set scaling
	 ******************************************************************************************************************************/
	public void setScale(int theScale)
	{
		itsScale = theScale;
	}
	
	/* Determine how panel tabs should be set up, and set them accordingly
	 ******************************************************************************************************************************/
	protected void setTabs()
	{}
	
	/* Set title attribute
	 ******************************************************************************************************************************/
	public void setTitle(String theTabTitle)
	{
		itsTabTitle = theTabTitle;
	}
	
	/* Set all member variables to null before switching panels
	 *****************************************************************************************************************/
	protected abstract void setVariablesToNull();

	/* Set up help for this panel
	 ******************************************************************************************************************************/
	protected abstract void setupPanelHelp(COptionFileGenFrame theFrame);

	/* Turn off calculator depending on whether or not its onscreen
	 ******************************************************************************************************************************/
	protected abstract void turnOffCalc(boolean theVal);
}
