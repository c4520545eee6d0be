/*
 * Builds the cycle motion section of a post-processor option report. Private process methods read
 * intcom and dblcom settings from the option file and turn them into display strings held in
 * fields. processSection then copies those strings into three parallel arrays of labels, values
 * and intcom references before the base class takes over. The row layout depends on itsType: type
 * 1 gets 10 rows and any other type 20, so the three populate methods must keep the same index for
 * each row. Label and choice strings are static and may be replaced from a resource bundle in the
 * constructor, so a replacement applies to every instance.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.ResourceBundle;

public class CCycleMotion extends CBaseSection
{
	// local fields
	private StringBuffer	itsDwellCom;
	private StringBuffer	itsCamCom;
	private String			itsDwell;
	private String			itsCam;
	/**
	 * Deep and plane addresses with their reference strings; processAddresses sets all four before
	 * the populate methods read them.
	 */
	private String			itsDeep;
	private String			itsDeepCom;
	private String			itsPlane;
	private String			itsPlaneCom;
	private String			itsZPos;
	private String			itsMultax;
	private String			itsModal;
	private String			itsModality;
	private String 			itsOutput;
	private String			itsAnalysis;
	private String 			itsUG;
	private String 			itsSiemens;
	private String 			itsSiemens2;
	private String 			itsXY;
	private String 			itsZX;
	private String 			itsYZ;
	private String 			itsXYZ;
	private String 			itsPulbac;

	// local constants
	static final int		ITEMS			= 20;
	/**
	 * Address IDs that processAddresses looks for in the register list to find the dwell and cam
	 * entries.
	 */
	private static final int	CYCDWELL	= 10;
	private static final int	CYCCAM		= 11;
	/**
	 * Default report text. setupResourceFiles may overwrite most of these statics, but NOTE1,
	 * MULTAX and the four plane labels are never looked up and always keep these values.
	 */
	private static String HEADER	   = "******************** CYCLE MOTION *********************";
	private static String OUTPUT      = "OUTPUT TYPE:           ";
	private static String CLEARANCE   = "AUTO CLEARANCE VALUE:  ";
	private static String ANALYSIS    = "CYCLE MOTION ANALAYSIS:";
	private static String MODAL       = "CYC MOTION DATA MODAL: ";
	private static String MODALITY    = "MODALITY TYPE(S):      ";
	private static String DEEP        = "CYCLE DEEP ADDRESS:    ";
	private static String DWELL       = "CYCLE DWELL ADDRESS:   ";
	private static String CAM         = "CYCLE CAM ADDRESS:     ";
	private static String PLANE       = "2ND CLEARANCE PLANE:   ";
	private static String ZPOS        = "POS Z-AXIS RETRACT:    ";
	private static String RET_ADDR    = "RETRACTING AXIS ADDR:  ";
	private static String PULBAC      = "G98/G99 PULBAC AVAIL:  ";
	private static String MULTAX      = "MULTAX MODE CYCLE:     ";
	private static String XY          = "XY PLANE (0,0,1):      ";
	private static String ZX          = "ZX PLANE (0,1,0):      ";
	private static String YZ          = "YZ PLANE (1,0,0):      ";
	private static String XYZ         = "XYZ PLANE (all):       ";
 	/**
 	 * Printed after the table in text and HTML output, matching the "##" placeholders that stand
 	 * in for an intcom reference on rows 3 and 4 for types other than 1.
 	 */
 	private static String NOTE1		  = "  ## - Intcoms 4635 and 4337";
	private static String UG          = "UNIGRAPHICS FORM:      ";
 	private static String SIEMENS     = "SIEMENS 840:           ";
	private static String SIEMENS2    = "SIEMENS AROT:          ";
	private static String OUTPUT1     = "Absolute Z                      ";
	private static String OUTPUT2     = "Signed incremental Z            ";
	private static String OUTPUT3     = "Unsigned incremental Z          ";
	private static String MULTAX0     = "Same as 3-axis mode             ";
	private static String MULTAX1     = "Use software cycles for toolaxis";
	private static String MULTAX2     = "Use hardware cycles for toolaxis";
	private static String MULTAX3     = "Mixed mode - software & hardware";
	private static String SOFTWARE    = "Software cycle                  ";
	private static String HARDWARE    = "Hardware cycle                  ";
	private static String MODAL1      = "First cycle point               ";
	private static String MODAL2      = "All cycle points                ";
	private static String MODALITY1   = "Linear and Rotary               ";
	private static String MODALITY2   = "Rotary                          ";
	private static String MODALITY3   = "Linear                          ";
	private static String MODALITY4   = "Neither linear or rotary        ";
	private static String UG1 = "FIL to process UG CY/cmd        ";
	private static String UG2 = "GPost to process - accept as is ";
	private static String UG3 = "GPost to process - make positive";
	private static String UG4 = "GPost to process - reverse sign ";
	private static String SM1 = "Not Required                    ";
	private static String SM2 = "Output non-modal CYC 81 format ";
	private static String SM3 = "Output modal MCALL CYC 81 fmt  ";
	private static String SM4 = "Do not output AROT cycle format";
	private static String SM5 = "Output AROT cycle fmt non ...  ";

	/**
	   Constructor
	*/
	public CCycleMotion(int theFmt,CBaseOptFile theOptFile,PrintWriter theWriter)
	{
		// itsType selects the row layout for every populate method; setupResourceFiles runs here,
		// so the static labels are replaced before processSection builds any rows.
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
		// aCt is the index of the first row shared by both layouts, 2 for type 1 and 5 otherwise,
		// so the shared rows follow the type-specific ones. Each index here must name the same row
		// as in populateKeyArray and populateValueArray.
		int aCt;
		itsCommons[0] = "(I-1871)";
		if (itsType == 1) {
			itsCommons[1] = "(R-1665)";
			aCt = 2;
		} else {
			itsCommons[1] = "(D-0927)";
			itsCommons[2] = "(I-1874)";
			// The modal and modality rows are fed by intcom 4635 or 4337 depending on the value of
			// 4635, so they carry "##" rather than one reference.
			itsCommons[3] = "##";
			itsCommons[4] = "##";
			aCt = 5;
		}
		itsCommons[aCt] = "(I-4660)";				// unigraphics form
		itsCommons[aCt+1] = "(I-4677)";				// siemens 840 cyc 81
		itsCommons[aCt+2] = "(I-4683)";				// siemens arot cyc form
		// These four come from processAddresses, which must already have run; itsDwellCom and
		// itsCamCom are never null afterwards, though for types other than 1 they can be empty.
		itsCommons[aCt+3] = itsDeepCom;
		itsCommons[aCt+4] = itsDwellCom.toString();
		itsCommons[aCt+5] = itsCamCom.toString();
		itsCommons[aCt+6] = itsPlaneCom;
		itsCommons[aCt+7] = "(I-4316)";				// pulbac 
		if (itsType != 1) {
			itsCommons[aCt+8] = "(D-0488)";			// safe retract value
			itsCommons[aCt+9] = "(I-2206)";
			itsCommons[aCt+10] = "(I-4594)";		// multax mode form
			itsCommons[aCt+11] = "(I-4595)";		// XY plane form
			itsCommons[aCt+12] = "(I-4596)";		// ZX plane form
			itsCommons[aCt+13] = "(I-4597)";		// YZ plane form
			itsCommons[aCt+14] = "(I-4598)";		// XYZ plane form
		}
	}

	/**
	   Populate the internal Key array.
	*/
	protected void populateKeyArray()
	{
		int aCt;
		itsKeys[0] = OUTPUT;
		if (itsType == 1) { 
			itsKeys[1] = CLEARANCE;
			aCt = 2;
		} else {
			itsKeys[1] = CLEARANCE;
			itsKeys[2] = ANALYSIS;
			itsKeys[3] = MODAL;
			itsKeys[4] = MODALITY;
			aCt = 5;
		}
		itsKeys[aCt] = UG;
		itsKeys[aCt+1] = SIEMENS;
		itsKeys[aCt+2] = SIEMENS2;
		itsKeys[aCt+3] = DEEP;
		itsKeys[aCt+4] = DWELL;
		itsKeys[aCt+5] = CAM;
		itsKeys[aCt+6] = PLANE;
		itsKeys[aCt+7] = PULBAC;
		if (itsType != 1) {
			itsKeys[aCt+8] = ZPOS;
			itsKeys[aCt+9] = RET_ADDR;
			itsKeys[aCt+10] = MULTAX;
			itsKeys[aCt+11] = XY;
			itsKeys[aCt+12] = ZX;
			itsKeys[aCt+13] = YZ;
			itsKeys[aCt+14] = XYZ;
		}
	}

	/**
	   Populate the internal value array.
	*/
	protected void populateValueArray()
	{
		int aCt;
		itsValues[0] = itsOutput;
		if (itsType == 1) {
			// The clearance value comes from relcom 1665 for type 1 but from dblcom 927 for other
			// types, matching the (R-1665) and (D-0927) references.
			itsValues[1] = getRelcomString(1665, true);
			aCt = 2;
		} else {
			itsValues[1] = getDblcomString(927, true);
			itsValues[2] = itsAnalysis;
			itsValues[3] = itsModal;
			itsValues[4] = itsModality;
			aCt = 5;
		}
		itsValues[aCt] = itsUG;
		itsValues[aCt+1] = itsSiemens;
		itsValues[aCt+2] = itsSiemens2;
		itsValues[aCt+3] = itsDeep;
		itsValues[aCt+4] = itsDwell;
		itsValues[aCt+5] = itsCam;
		itsValues[aCt+6] = itsPlane;
		itsValues[aCt+7] = itsPulbac;
		if (itsType != 1) {
			itsValues[aCt+8] = itsZPos;
			itsValues[aCt+9] = getAddressStringBuf(2206,null);
			itsValues[aCt+10] = itsMultax;
			itsValues[aCt+11] = itsXY;
			itsValues[aCt+12] = itsZX;
			itsValues[aCt+13] = itsYZ;
			itsValues[aCt+14] = itsXYZ;
		}

	}
/**
	   Process the address registers.
	*/
	private void processAddresses()
	{
		ArrayList aRegister;
		int	i;
		int aDeep;
		int aAddress;
		// Types other than 1 resolve deep, dwell and cam through the intcom chain and the register
		// list; type 1 formats each address straight from its own fixed intcom.
		if (itsType != 1) {
			aDeep = itsOptFile.getIntcomValue(2015);
			itsDeepCom = "(I-2015)";
			// When intcom 2015 is not 53 it is followed one step further. For example, 2015 = 7
			// and intcom 7 = 3 give aAddress 55 and reference "(I-0055)", and the deep code is the
			// value at intcom 55 passed through asciiToAlphaCode. When it is 53, that value goes
			// to alphaCodeToText unchanged.
			if (aDeep != 53) {
				aAddress = itsOptFile.getIntcomValue(aDeep) + 52;
				itsDeepCom = "(I-00" + aAddress + ")";
				aDeep = CNumericUtils.asciiToAlphaCode(itsOptFile.getIntcomValue(aAddress));
			}
			itsDeep = setStringLength(new StringBuffer(CNumericUtils.alphaCodeToText(aDeep)));
			aRegister = CPostprocessor.getRegister();
			// Created fresh on each call, these stay empty when no register entry matches, while
			// itsDwell and itsCam are then left as they were.
			itsDwellCom = new StringBuffer();
			itsCamCom = new StringBuffer();
			// Register position i is reported as intcom 53 + i, so the first entry (i = 0) gives
			// "(I-0053)". Only the first entry with a matching ID is used, and itsDwellCom and
			// itsCamCom stay empty unless a match is found.
			for (i = 0; i < aRegister.size(); i++) {
				CAddrItem aItem = (CAddrItem)aRegister.get(i);
				if (aItem != null) {
					if (aItem.getAddrID() == CYCDWELL) {
						itsDwell = setStringLength(new StringBuffer(aItem.getAddress()));
						itsDwellCom = CNumericUtils.integerToString(i+1+52);
						itsDwellCom = itsDwellCom.insert(0,"(I-00");
						itsDwellCom = itsDwellCom.append(")");
						break;
					}
				}
			}
			// Same first-match search for the cam entry; the two loops are independent, so dwell
			// and cam may sit at any register positions.
			for (i = 0; i < aRegister.size(); i++) {
				CAddrItem aItem = (CAddrItem)aRegister.get(i);
				if (aItem != null) {
					if (aItem.getAddrID() == CYCCAM) {
						itsCam = setStringLength(new StringBuffer(aItem.getAddress()));
						itsCamCom = CNumericUtils.integerToString(i+1+52);
						itsCamCom = itsCamCom.insert(0,"(I-00");
						itsCamCom = itsCamCom.append(")");
						break;
					}
				}
			}
			// The second clearance plane uses intcom 2482 here but intcom 3449 for type 1.
			itsPlaneCom = "(I-2482)";
			itsPlane = getAddressStringBuf(2482,null);
		} else {
			itsDeep = getAddressStringBuf(2015,null);
			itsDwell = getAddressStringBuf(3976,null);
			itsCam = getAddressStringBuf(3975,null);
			itsPlane = getAddressStringBuf(3449,null);
			itsDeepCom = "(I-2015)";
			itsDwellCom = new StringBuffer("(I-3976)");
			itsCamCom = new StringBuffer("(I-3975)");
			itsPlaneCom = "(I-3449)";
		}
	}

	/**
	   Process the general information.
	*/
	private void processGeneral()
	{
		// Any value other than 1 or 2, including 0 and negatives, reports absolute Z.
		switch (itsOptFile.getIntcomValue(1871)) {
			default:
				itsOutput = OUTPUT1;
			break;

			case 1:
				itsOutput = OUTPUT2;
			break;

			case 2:
				itsOutput = OUTPUT3;
			break;
		}
		if (itsType != 1) {
			// Analysis reads YES only when intcom 1874 is 0; type 1 leaves itsAnalysis unset,
			// since its layout has no analysis row.
			if (itsOptFile.getIntcomValue(1874) == 0)
				itsAnalysis = CBaseSection.YES;
			else
				itsAnalysis = CBaseSection.NO;
		}
		// 0, 1 and 2 select UG1 to UG3; any other value, negatives included, gives UG4.
		if (itsOptFile.getIntcomValue(4660) == 0)
			itsUG = UG1;
		else if (itsOptFile.getIntcomValue(4660) == 1)
			itsUG = UG2;
		else if (itsOptFile.getIntcomValue(4660) == 2)
			itsUG = UG3;
		else
			itsUG = UG4;
		// Only 0 and 1 are told apart; 2 or any other value reports the modal MCALL form.
		if (itsOptFile.getIntcomValue(4677) == 0)
			itsSiemens = SM1;
		else if (itsOptFile.getIntcomValue(4677) == 1)
			itsSiemens = SM2;
		else
			itsSiemens = SM3;
		if (itsOptFile.getIntcomValue(4683) == 0)
			itsSiemens2 = SM4;
		else
			itsSiemens2 = SM5;
	}

	/**
	   Process the cycle modality data.
	*/
	private void processModality()
	{
		// A negative intcom 4635 means only the first cycle point is modal, and the modality kind
		// is then read from intcom 4337; otherwise 4635 itself holds the kind. In both switches 0
		// to 3 map to MODALITY1 to MODALITY4, and any other value leaves itsModality as it was.
		if (itsOptFile.getIntcomValue(4635) < 0) {
			itsModal = MODAL1;
			switch (itsOptFile.getIntcomValue(4337)) {
				case 0:
					itsModality = MODALITY1;
				break;

				case 1:
					itsModality = MODALITY2;
				break;

				case 2:
					itsModality = MODALITY3;
				break;

				case 3:
					itsModality = MODALITY4;
				break;
			}
		} else {
			itsModal = MODAL2;
			switch (itsOptFile.getIntcomValue(4635)) {
				case 0:
					itsModality = MODALITY1;
				break;

				case 1:
					itsModality = MODALITY2;
				break;

				case 2:
					itsModality = MODALITY3;
				break;

				case 3:
					itsModality = MODALITY4;
				break;
			}
		}
	}

	/**
	   Process the Multax mode data.
	*/
	private void processMultax()
	{
		// Every plane shows NA unless mixed mode 3 is selected below.
		itsXY = CBaseSection.NA;
		itsXY = CBaseSection.NA;
		itsZX = CBaseSection.NA;
		itsZX = CBaseSection.NA;
		itsYZ = CBaseSection.NA;
		itsYZ = CBaseSection.NA;
		itsXYZ = CBaseSection.NA;
		itsXYZ = CBaseSection.NA;
		// Values other than 1, 2 and 3 fall to MULTAX0.
		switch (itsOptFile.getIntcomValue(4594)) {
			default:
				itsMultax = MULTAX0;
			break;

			case 1:
				itsMultax = MULTAX1;
			break;

			case 2:
				itsMultax = MULTAX2;
			break;

			case 3:
				itsMultax = MULTAX3;
				// In mixed mode each plane intcom chooses its own kind: 0 reports a software cycle
				// and any other value a hardware one. For example, 4595 = 0 and 4596 = 2 give XY
				// software and ZX hardware.
				if (itsOptFile.getIntcomValue(4595) == 0)
					itsXY = SOFTWARE;
				else
					itsXY = HARDWARE;
				if (itsOptFile.getIntcomValue(4596) == 0)
					itsZX = SOFTWARE;
				else
					itsZX = HARDWARE;
				if (itsOptFile.getIntcomValue(4597) == 0)
					itsYZ = SOFTWARE;
				else
					itsYZ = HARDWARE;
				if (itsOptFile.getIntcomValue(4598) == 0)
					itsXYZ = SOFTWARE;
				else
					itsXYZ = HARDWARE;
			break;
		}
	}

	/**
	   Process the pulbac data.
	*/
	private void processPulbac()
	{
		// YES only when intcom 4316 is 0; CCycleMotionPulbac applies the same test to fill its
		// first row.
		if (itsOptFile.getIntcomValue(4316) == 0)
			itsPulbac = CBaseSection.YES;
		else
			itsPulbac = CBaseSection.NO;
	}

	/**
	   Process the retract information.
	*/
	private void processRetract()
	{
		if (itsType != 1) {
			// A positive dblcom 488 reports YES; zero or negative reports NO. Type 1 leaves
			// itsZPos unset, since it has no such row.
			if (itsOptFile.getDblcomValue(488) > 0.0)
				itsZPos = CBaseSection.YES;
			else
				itsZPos = CBaseSection.NO;
		}
	}

	/**
	   Write the section to the HTML file.
	*/
	public void processSection()
	{
		// itsHeader is assigned before writeSectionHeader and the table output run.
		itsHeader = HEADER;
		writeSectionHeader("CycleMotion");
		// All process methods must run before the populate calls, which only copy the fields they
		// set; populateCommonsArray in particular calls toString on itsDwellCom and itsCamCom,
		// which processAddresses creates.
		processGeneral();
		processAddresses();
		processRetract();
		processMultax();
		processPulbac();
		processModality();
		// 10 rows for type 1 and 20 otherwise. The arrays are allocated fresh, so a second call
		// discards the previous rows.
		if (itsType == 1)
			itsArraySize = ITEMS - 10;
		else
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
			// getString throws MissingResourceException on a missing key, and the empty catch
			// ignores it. Labels read before the missing key are replaced and the rest keep their
			// defaults. Because the fields are static, each construction overwrites them for all
			// instances.
			try {
				CCycleMotion.HEADER = aResources.getString("CCycleMotion.HEADER");
				CCycleMotion.OUTPUT = aResources.getString("CCycleMotion.OUTPUT");
				CCycleMotion.CLEARANCE = aResources.getString("CCycleMotion.CLEARANCE");
				CCycleMotion.ANALYSIS = aResources.getString("CCycleMotion.ANALYSIS");
				CCycleMotion.DEEP = aResources.getString("CCycleMotion.DEEP");
				CCycleMotion.DWELL = aResources.getString("CCycleMotion.DWELL");
				CCycleMotion.CAM = aResources.getString("CCycleMotion.CAM");
				CCycleMotion.PLANE = aResources.getString("CCycleMotion.PLANE");
				CCycleMotion.ZPOS = aResources.getString("CCycleMotion.ZPOS");
				CCycleMotion.RET_ADDR = aResources.getString("CCycleMotion.RET_ADDR");
				CCycleMotion.PULBAC = aResources.getString("CCycleMotion.PULBAC");			
				
				CCycleMotion.OUTPUT1 = aResources.getString("CCycleMotion.OUTPUT1");
				CCycleMotion.OUTPUT2 = aResources.getString("CCycleMotion.OUTPUT2");
				CCycleMotion.OUTPUT3 = aResources.getString("CCycleMotion.OUTPUT3");
				CCycleMotion.MULTAX0 = aResources.getString("CCycleMotion.MULTAX0");
				CCycleMotion.MULTAX1 = aResources.getString("CCycleMotion.MULTAX1");
				CCycleMotion.MULTAX2 = aResources.getString("CCycleMotion.MULTAX2");
				CCycleMotion.MULTAX3 = aResources.getString("CCycleMotion.MULTAX3");
				CCycleMotion.SOFTWARE = aResources.getString("CCycleMotion.SOFTWARE");
				CCycleMotion.HARDWARE = aResources.getString("CCycleMotion.HARDWARE");
				CCycleMotion.MODAL = aResources.getString("CCycleMotion.MODAL");
				CCycleMotion.MODAL1 = aResources.getString("CCycleMotion.MODAL1");
				CCycleMotion.MODAL2 = aResources.getString("CCycleMotion.MODAL2");
				CCycleMotion.MODALITY = aResources.getString("CCycleMotion.MODALITY");
				CCycleMotion.MODALITY1 = aResources.getString("CCycleMotion.MODALITY1");
				CCycleMotion.MODALITY2 = aResources.getString("CCycleMotion.MODALITY2");
				CCycleMotion.MODALITY3 = aResources.getString("CCycleMotion.MODALITY3");
				CCycleMotion.MODALITY4 = aResources.getString("CCycleMotion.MODALITY4");
				CCycleMotion.UG = aResources.getString("CCycleMotion.UG");
				CCycleMotion.UG1 = aResources.getString("CCycleMotion.UG1");
				CCycleMotion.UG2 = aResources.getString("CCycleMotion.UG2");
				CCycleMotion.UG3 = aResources.getString("CCycleMotion.UG3");
				CCycleMotion.UG4 = aResources.getString("CCycleMotion.UG4");	
				CCycleMotion.SIEMENS = aResources.getString("CCycleMotion.SIEMENS");
				CCycleMotion.SIEMENS2 = aResources.getString("CCycleMotion.SIEMENS2");
				CCycleMotion.SM1 = aResources.getString("CCycleMotion.SM1");
				CCycleMotion.SM2 = aResources.getString("CCycleMotion.SM2");
				CCycleMotion.SM3 = aResources.getString("CCycleMotion.SM3");	
				CCycleMotion.SM4 = aResources.getString("CCycleMotion.SM4");
				CCycleMotion.SM5 = aResources.getString("CCycleMotion.SM5");	
			} catch (Exception ex) 	{
			}
		}				
	}

	/**
	  Write the HTML file.
	*/
	protected void writeHTMLFile()
	{
		// After the base table, a blank line and NOTE1 are printed; this happens for type 1 too,
		// although that layout has no "##" rows.
		super.writeHTMLFile();
		itsWriter.println("");
		itsWriter.println(CCycleMotion.NOTE1);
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
		// Same trailing note as in the HTML output.
		super.writeTextFile();
		itsWriter.println("");
		itsWriter.println(CCycleMotion.NOTE1);
	}
}
