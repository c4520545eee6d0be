/*
 * Tracks a short, most-recent-first-out strip of status bar entries, each a CStatusBarTB that
 * wraps one of the frame's function buttons and, for most functions, the button of the group it
 * belongs to. updateStatusBar is the entry point: it skips a function code already on the strip,
 * evicts the oldest entry once five are held, and builds the new entry through createButton. The
 * only state is the ordered Vector, which emptyStatusbar resets. The caller gets back the new
 * entry, or null when nothing changed, and must place it on screen itself.
 */
package com.zalmezo.optfilegen;

import java.util.Vector;

/**
 * Contains a collection of the buttons in the Status Bar.
 */
public class CManageStatusBar {
	/**
	 * Source of every wrapped button; createButton reads from it on each call, so it must be set
	 * before updateStatusBar runs.
	 */
	private COptionFileGenFrame itsFrame;
	/**
	 * Holds CStatusBarTB entries oldest first, so index 0 is the one evicted; updateStatusBar
	 * keeps these at five or fewer with distinct function codes.
	 */
	private Vector itsFunctionButtons;
	
	// Define the various constants.
    public static final int MACHINE1 = 0;
    public static final int MCD = 1;
    public static final int LIST = 2;
    public static final int SEQNBR = 3;
    
    public static final int RAPID = 4;
    public static final int CIRCULAR = 5;
    public static final int CYCLES = 6;
    public static final int PREP = 7;
    public static final int AUX = 8;
    public static final int CUTTER = 9;
    public static final int COOLANT = 10;
    public static final int FEEDRATE = 11;
    public static final int FIXOFF = 12;
    public static final int TOOLCHG = 13;
    public static final int SPINDLE = 14;
    public static final int DWELL = 15;
    public static final int OPERMSG = 16;
    public static final int THREADFMT = 17;
    public static final int TURRET = 18;
   
    public static final int FILEDIT = 19;
    public static final int VTBEDIT = 20;
    public static final int PLABEL = 21;
    public static final int COMMON = 22;
    public static final int STARTEND = 23;
    public static final int CURVEFIT = 24;
    public static final int SEARCH = 25;
    public static final int LINEAR = 26;
    public static final int GENERAL = 27;
    /**
     * No constant takes the value 28, so a code of 28 reaches the default branch of createButton.
     */
    public static final int MACHINE2 = 29;
    public static final int MACHINE3 = 30;
    public static final int HTMLPACK = 31;
    public static final int SIMFILE = 32;

	public CManageStatusBar(COptionFileGenFrame theFrame) {
		itsFrame = theFrame;
		itsFunctionButtons = new Vector();
	}
	
	/**
	 * Tags the entry with the code and picks the matching frame button; for the file format,
	 * motion, codes and advanced groups it also records the group's button, e.g. CIRCULAR (5) gets
	 * getCircularButton with getMotionButton as main.
	 */
	private CStatusBarTB createButton(int theFunction) {
		CStatusBarTB aTB = new CStatusBarTB();
		aTB.setButtonNbr(theFunction);
		switch(theFunction) {
			/**  Main Machine */
			case MACHINE1:
				aTB.setButton(itsFrame.getSpecsAndAxesButton());
				break;
			case MACHINE2:
				aTB.setButton(itsFrame.getXformAndOuputButton());
				break;
			case MACHINE3:
				aTB.setButton(itsFrame.getAttachmentsButton());
				break;
			
			/**  Main File Format */
			case MCD:
				aTB.setButton(itsFrame.getMCDButton());
				aTB.setMainButton(itsFrame.getFileFormatButton());
				break;
			case LIST:
				aTB.setButton(itsFrame.getListFileButton());
				aTB.setMainButton(itsFrame.getFileFormatButton());
				break;
			case SEQNBR:
				aTB.setButton(itsFrame.getSeqNbrsButton());
				aTB.setMainButton(itsFrame.getFileFormatButton());
				break;
			case HTMLPACK:
				aTB.setButton(itsFrame.getHtmlPackButton());
				aTB.setMainButton(itsFrame.getFileFormatButton());
				break;
			case SIMFILE:
				aTB.setButton(itsFrame.getSimFileButton());
				aTB.setMainButton(itsFrame.getFileFormatButton());
				break;
			
			/**  Main Motion */
			case RAPID:
				aTB.setButton(itsFrame.getRapidButton());
				aTB.setMainButton(itsFrame.getMotionButton());
				break;
			case LINEAR:
				aTB.setButton(itsFrame.getLinearButton());
				aTB.setMainButton(itsFrame.getMotionButton());
				break;
			case CIRCULAR:
				aTB.setButton(itsFrame.getCircularButton());
				aTB.setMainButton(itsFrame.getMotionButton());
				break;
			case CURVEFIT:
				aTB.setButton(itsFrame.getCurveFitButton());
				aTB.setMainButton(itsFrame.getMotionButton());
				break;
			case CYCLES:
				aTB.setButton(itsFrame.getCyclesButton());
				aTB.setMainButton(itsFrame.getMotionButton());
				break;
			case GENERAL:
				aTB.setButton(itsFrame.getGeneralButton());
				aTB.setMainButton(itsFrame.getMotionButton());
				break;
			
			/**  Main Codes */
			case PREP:
				aTB.setButton(itsFrame.getPrepCodesButton());
				aTB.setMainButton(itsFrame.getCodesButton());
				break;
			case AUX:
				aTB.setButton(itsFrame.getAuxCodesButton());
				aTB.setMainButton(itsFrame.getCodesButton());
				break;
			case CUTTER:
				aTB.setButton(itsFrame.getCutterCompButton());
				aTB.setMainButton(itsFrame.getCodesButton());
				break;
			case COOLANT:
				aTB.setButton(itsFrame.getCoolentButton());
				aTB.setMainButton(itsFrame.getCodesButton());
				break;
			case FEEDRATE:
				aTB.setButton(itsFrame.getFeedrateButton());
				aTB.setMainButton(itsFrame.getCodesButton());
				break;
			case FIXOFF:
				aTB.setButton(itsFrame.getFixtureOffButton());
				aTB.setMainButton(itsFrame.getCodesButton());
				break;
			case TOOLCHG:
				aTB.setButton(itsFrame.getToolChgButton());
				aTB.setMainButton(itsFrame.getCodesButton());
				break;
			case SPINDLE:
				aTB.setButton(itsFrame.getSpindleButton());
				aTB.setMainButton(itsFrame.getCodesButton());
				break;
			case DWELL:
				aTB.setButton(itsFrame.getDwellParamsButton());
				aTB.setMainButton(itsFrame.getCodesButton());
				break;
			// Unlike its neighbours in the codes group, this case sets no main button, as do
			// STARTEND and the three machine cases.
			case OPERMSG:
				aTB.setButton(itsFrame.getOperMsgButton());
				break;
			case THREADFMT:
				aTB.setButton(itsFrame.getThreadFmtButton());
				aTB.setMainButton(itsFrame.getCodesButton());
				break;
			case TURRET:
				aTB.setButton(itsFrame.getTurretIndexButton());
				aTB.setMainButton(itsFrame.getCodesButton());
				break;
			
			/**  Main Advanced */
			case FILEDIT:
				aTB.setButton(itsFrame.getFilEditButton());
				aTB.setMainButton(itsFrame.getAdvancedButton());
				break;
			case VTBEDIT:
				aTB.setButton(itsFrame.getTextEditButton());
				aTB.setMainButton(itsFrame.getAdvancedButton());
				break;
			case PLABEL:
				aTB.setButton(itsFrame.getPlabelsButton());
				aTB.setMainButton(itsFrame.getAdvancedButton());
				break;
			case COMMON:
				aTB.setButton(itsFrame.getCommonsButton());
				aTB.setMainButton(itsFrame.getAdvancedButton());
				break;
			case SEARCH:
				aTB.setButton(itsFrame.getSearchButton());
				aTB.setMainButton(itsFrame.getAdvancedButton());
				break;
			case STARTEND:
				aTB.setButton(itsFrame.getStartEndButton());
				break;
			// Any unmatched code, such as 28 or a negative value, still gets the machine type
			// button but keeps its own number, so isTabInStatusBar matches it by that number.
			default:
				aTB.setButton(itsFrame.getMachineTypeButton());
				break;
 		}
		// The label is copied once from the frame button's text, so later text changes on that
		// button do not reach this entry.
		aTB.setText(aTB.getButton().getText());
		return aTB;
	}
	
	public void emptyStatusbar() {
		itsFunctionButtons.clear();
	}
	
	/**
	 * Linear scan that compares only function codes, not the buttons themselves.
	 */
	private boolean isTabInStatusBar(int theFunction) {
		for(int i=0;i< itsFunctionButtons.size();i++) {
			CStatusBarTB aTB = (CStatusBarTB)itsFunctionButtons.get(i);
			if (theFunction == aTB.getButtonNbr())
				return true;
		}
		return false;
	}
	
	/**
	 * Example: with codes 1..5 shown, updateStatusBar(6) drops 1 and appends 6, leaving 2..6;
	 * calling it again with 6 returns null and changes nothing.
	 */
	public CStatusBarTB updateStatusBar(int theFunction) {
		// If theFunction is already in StatusBar, then done.
		boolean isDisplayed = isTabInStatusBar(theFunction);
		if (isDisplayed)
			return null;
			
		// Keep at most five buttons; drop the oldest.
		if (itsFunctionButtons.size() == 5)
			itsFunctionButtons.remove(0);
			
		CStatusBarTB aTB = createButton(theFunction);
		itsFunctionButtons.add(aTB);
		
		return aTB;
	}
}
