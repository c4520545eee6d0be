/*
 * Builds the retract and re-position (REPOS) section from option-file values. processSection reads
 * the rotary-axis setup and the feedrate and rapid settings into label strings. It then sizes
 * three parallel arrays of keys, display values and common-slot labels, fills them in one shared
 * row order and hands over to the base class. The feedrate and rapid switches (itsFeedrateVal,
 * itsRapidVal) must be set before any populate method runs, because they decide which rows exist
 * and so every later index. Header and label text are static fields that setupResourceFiles may
 * overwrite from a resource bundle each time an instance is built.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

/**
 * The section containing all of the internal stuff to do with
 *	retracts and re-positions.
 *****************************************************************************/

public class CRepos extends CBaseSection {
	// The number of fields in this section
	final static int ITEMS = 40;
	// Which rotary axes are present
	final static int ONLY_A = 0;
	/**
	 * These codes are what setupLimitCheckSection stores in lastAxis. ONLY_A is 0, so it is also
	 * the result whenever no branch assigns a value.
	 */
	final static int ONLY_B = 1;
	final static int ONLY_C = 2;
	final static int BOTH_AB = 3;
	final static int BOTH_AC = 4;
	final static int BOTH_BC = 5;

	/**
	 * Zero selects FEED1 and leaves out the 11 retract and approach rows; any other value keeps
	 * them. processSection forces it to zero when getType_Specific is below 3.
	 */
	private int itsFeedrateVal;
	private String itsApprCoolant;
	private String itsApprSpindle;
	private String itsAMax1;
	private String itsAMax2;
	private String itsAMin1;
	private String itsAMin2;
	/**
	 * The restriction fields start at NA because setupLimitCheckSection only assigns them when
	 * their axis is present; for an absent axis these initial values are what is shown.
	 */
	private String itsARestrict=NA;
	private String itsARestrictMax=NA;
	private String itsARestrictMin=NA;
	private String itsBMax1;
	private String itsBMax2;
	private String itsBMin1;
	private String itsBMin2;
	private String itsBRestrict=NA;
	private String itsBRestrictMin=NA;
	private String itsBRestrictMax=NA;
	private String itsCMax1;
	private String itsCMax2;
	private String itsCMin1;
	private String itsCMin2;
	private String itsCRestrict=NA;
	private String itsCRestrictMin=NA;
	private String itsCRestrictMax=NA;
	private String itsXYZ;
	private String itsAAxis;
	private String itsBAxis;
	private String itsCAxis;
	private String itsCoolant;
	private String itsSpindle;
	private String itsStop;
	private String itsOpStop;
	private String itsFeedrate;
	/**
	 * Read from INTCOM 4341. A nonzero value adds the rapid retract and rapid warning rows.
	 */
	private int itsRapidVal;
	private String itsWarning;
	private String itsRapid;
	private String itsRapidRetract;
	private String itsRapidWarning;

	// Start the text headers
	private static String REPOS_HEADER = "*** REPOS ***";
	/**
	 * The labels are static and not final so setupResourceFiles can replace them; being static, a
	 * replacement is shared by every instance. The default key labels are padded to 23 characters
	 * and the value labels to 32.
	 */
	private static String FEEDRATE = "FEEDRATE MOTION METHOD:";
	private static String RETRACT_DIST = "DIST ALONG AXIS TO RET:";
	private static String RETRACT_FEED = "RETRACT FEEDRATE:      ";
	private static String SPINDL = "RETR MOTION SPINDL/OFF:";
	private static String COOLNT = "RETR MOTION COOLNT/OFF:";
	private static String OPSTOP = "RETR MOTION OPSTOP:    ";
	private static String STOP = "RETR MOTION OUTPT STOP:";
	private static String APPR_FEED = "APPROACH FEEDRATE:     ";
	private static String APPR_SPINDL = "APPR MOTION SPINDL/OFF:";
	private static String APPR_COOLNT = "APPR MOTION COOLNT/OFF:";
	private static String WARNING = "FEEDRATE WARNING MSGS: ";
	private static String RAPID = "RAPID MOTION METHOD:   ";
	private static String RAPID_RETRACT = "RAPID RETR / APPROACH: ";
	private static String RAPID_WARNING = "RAPID WARNING MESSAGES:";
	private static String APPR_DIST = "DIST ALONG AXIS TO APP:";
	private static String AAXIS = "A-AXIS LIMIT TYPE:     ";
	private static String BAXIS = "B-AXIS LIMIT TYPE:     ";
	private static String CAXIS = "C-AXIS LIMIT TYPE:     ";
	private static String AMIN1 = "A-AXIS, RANGE 1 MIN:   ";
	private static String AMAX1 = "A-AXIS, RANGE 1 MAX:   ";
	private static String AMIN2 = "A-AXIS, RANGE 2 MIN:   ";
	private static String AMAX2 = "A-AXIS, RANGE 2 MAX:   ";
	private static String BMIN1 = "B-AXIS, RANGE 1 MIN:   ";
	private static String BMAX1 = "B-AXIS, RANGE 1 MAX:   ";
	private static String BMIN2 = "B-AXIS, RANGE 2 MIN:   ";
	private static String BMAX2 = "B-AXIS, RANGE 2 MAX:   ";
	private static String CMIN1 = "C-AXIS, RANGE 1 MIN:   ";
	private static String CMAX1 = "C-AXIS, RANGE 1 MAX:   ";
	private static String CMIN2 = "C-AXIS, RANGE 2 MIN:   ";
	private static String CMAX2 = "C-AXIS, RANGE 2 MAX:   ";
	private static String ARESTRICT = "A-AXIS, RESTRICTIONS   ";
	private static String BRESTRICT = "B-AXIS, RESTRICTIONS   ";
	private static String CRESTRICT = "C-AXIS, RESTRICTIONS   ";
	private static String ARESTRICTMIN = "A-AXIS MIN RESTRICT:   ";
	private static String BRESTRICTMIN = "B-AXIS MIN RESTRICT:   ";
	private static String CRESTRICTMIN = "C-AXIS MIN RESTRICT:   ";
	private static String ARESTRICTMAX = "A-AXIS MAX RESTRICT:   ";
	private static String BRESTRICTMAX = "B-AXIS MAX RESTRICT:   ";
	private static String CRESTRICTMAX = "C-AXIS MAX RESTRICT:   ";
	/**
	 * The axis type code maps 1 to TYPE2 and 2 to TYPE3; any other code gives TYPE1.
	 */
	private static String TYPE1 = "Linear range like XYZ           ";
	private static String TYPE2 = "360 deg range, ignore sign      ";
	private static String TYPE3 = "360 deg reange, check sign      ";
	/**
	 * Restriction codes 2, 3 and 4 use RESTRICT3, RESTRICT4 and RESTRICT5, while code 1 uses YES.
	 */
	private static String RESTRICT3 = "Yes, also output midpt for Rapid";
	private static String RESTRICT4 = "Yes, also output midpt for Feed ";
	private static String RESTRICT5 = "Yes, also output midpt for Both ";
	private static String XYZOUTPUT = "CHECK XYZ LIMITS:      ";
	/**
	 * CURRENT and RAPIDFEED are never loaded from the bundle, so they always keep these defaults.
	 */
	private static String CURRENT = "Current                         ";
	private static String RAPIDFEED = "Rapid                           ";
	private static String WARN1 = "None                            ";
	private static String WARN2 = "List File                       ";
	private static String WARN3 = "Tape File                       ";
	private static String WARN4 = "List and Tape Files             ";
	private static String RAPID1 = "No retract for rapid            ";
	private static String RAPID2 = "Same retract as in feedrate     ";
	private static String FEED1 = "Call _REPOS macro               ";
	private static String FEED2 = "Auto select opposite solution   ";
// End the text headers

	/**
	 * CRepos constructor - stores the format, option file and writer
	 *
	 * @param theFmt The format set by the user
	 * @param theOptFile The Option File object
	 * @param theWriter The currently open output file
	 */
	public CRepos(int theFmt, CBaseOptFile theOptFile, PrintWriter theWriter) {
		// itsOptFile must be set here because processSection and every process method read all
		// their values from it.
		itsFormat = theFmt;
		itsOptFile = theOptFile;
		itsWriter = theWriter;
		// Reloads the shared static labels on every construction. With no bundle, they keep
		// whatever they held before.
		setupResourceFiles();
	}

	/**
	 * Fill the common space array
	 */
	protected void populateCommonsArray() {
		// Walks the same row order as populateKeyArray and populateValueArray, so index i in all
		// three arrays describes one row. Each entry names the option-file slot behind that row.
		int i=0;
		itsCommons[i++] = "(I-4344)";
		// Same condition and count (11) as the feedrate block in the key and value arrays.
		// Changing one list without the others shifts every later row.
		if ( itsFeedrateVal != 0 ) {
			itsCommons[i++] = "(D-1025)";
			itsCommons[i++] = "(D-1026)";
			itsCommons[i++] = "(I-4346)";
			itsCommons[i++] = "(I-4347)";
			itsCommons[i++] = "(I-4348)";
			itsCommons[i++] = "(I-4349)";
			itsCommons[i++] = "(D-1065)";
			itsCommons[i++] = "(D-1027)";
			itsCommons[i++] = "(I-4350)";
			itsCommons[i++] = "(I-4351)";
			itsCommons[i++] = "(I-4345)";
		}
		itsCommons[i++] = "(I-4341)";
		// Two rows, matching the rapid block in the key and value arrays.
		if ( itsRapidVal !=0 ) {
			itsCommons[i++] = "(I-4343)";
			itsCommons[i++] = "(I-4342)";
		}
		// Three groups of 8 for A, B and C, in the order type, range 1 min/max, range 2 min/max,
		// restrict, restrict min/max. They are written even for an absent axis, whose values then
		// hold NA.
		itsCommons[i++] = "(I-4629)";
		itsCommons[i++] = "(I-1046)";
		itsCommons[i++] = "(I-1049)";
		itsCommons[i++] = "(I-1052)";
		itsCommons[i++] = "(I-1055)";
		itsCommons[i++] = "(I-4632)";
		itsCommons[i++] = "(D-1058)";
		itsCommons[i++] = "(D-1061)";
		itsCommons[i++] = "(I-4630)";
		itsCommons[i++] = "(I-1047)";
		itsCommons[i++] = "(I-1050)";
		itsCommons[i++] = "(I-1053)";
		itsCommons[i++] = "(I-1056)";
		itsCommons[i++] = "(I-4633)";
		itsCommons[i++] = "(D-1059)";
		itsCommons[i++] = "(D-1062)";
		itsCommons[i++] = "(I-4631)";
		itsCommons[i++] = "(I-1048)";
		itsCommons[i++] = "(I-1051)";
		itsCommons[i++] = "(I-1054)";
		itsCommons[i++] = "(I-1057)";
		itsCommons[i++] = "(I-4634)";
		itsCommons[i++] = "(D-1060)";
		itsCommons[i++] = "(D-1063)";
		itsCommons[i++] = "(I-4655)";	// XYZ limit check
	}

	/**
	 * Fill the key array
	 */
	protected void populateKeyArray() {
		// With both switches on, the row count is 1 + 11 + 1 + 2 + 24 + 1 = 40 = ITEMS.
		// processSection subtracts the optional blocks so i ends exactly at the array length; a
		// mismatch would throw ArrayIndexOutOfBoundsException on the last write.
		int i=0;

		itsKeys[i++] = FEEDRATE;
		if ( itsFeedrateVal != 0 ) {
			itsKeys[i++] = RETRACT_DIST;
			itsKeys[i++] = RETRACT_FEED;
			itsKeys[i++] = SPINDL;
			itsKeys[i++] = COOLNT;
			itsKeys[i++] = OPSTOP;
			itsKeys[i++] = STOP;
			itsKeys[i++] = APPR_DIST;
			itsKeys[i++] = APPR_FEED;
			itsKeys[i++] = APPR_SPINDL;
			itsKeys[i++] = APPR_COOLNT;
			itsKeys[i++] = WARNING;
		}

		itsKeys[i++] = RAPID;
		if ( itsRapidVal != 0 ) {
			itsKeys[i++] = RAPID_RETRACT;
			itsKeys[i++] = RAPID_WARNING;
		}
		// Axis rows are always present. An axis the machine lacks shows NA values instead of being
		// dropped.
		itsKeys[i++] = AAXIS;
		itsKeys[i++] = AMIN1;
		itsKeys[i++] = AMAX1;
		itsKeys[i++] = AMIN2;
		itsKeys[i++] = AMAX2;
		itsKeys[i++] = ARESTRICT;
		itsKeys[i++] = ARESTRICTMIN;
		itsKeys[i++] = ARESTRICTMAX;
		itsKeys[i++] = BAXIS;
		itsKeys[i++] = BMIN1;
		itsKeys[i++] = BMAX1;
		itsKeys[i++] = BMIN2;
		itsKeys[i++] = BMAX2;
		itsKeys[i++] = BRESTRICT;
		itsKeys[i++] = BRESTRICTMIN;
		itsKeys[i++] = BRESTRICTMAX;
		itsKeys[i++] = CAXIS;
		itsKeys[i++] = CMIN1;
		itsKeys[i++] = CMAX1;
		itsKeys[i++] = CMIN2;
		itsKeys[i++] = CMAX2;
		itsKeys[i++] = CRESTRICT;
		itsKeys[i++] = CRESTRICTMIN;
		itsKeys[i++] = CRESTRICTMAX;
		itsKeys[i++] = XYZOUTPUT;
	}

	/**
	 * Fill the value array
	 */
	protected void populateValueArray() {
		// Most values are strings prepared earlier by the process methods. Only the distance and
		// feedrate rows are formatted here from DBLCOM values.
		int i = 0;
		double dbl;
		// The values
		itsValues[i++] = itsFeedrate;
		if ( itsFeedrateVal != 0 ) {
			itsValues[i++] = getDblcomString(1025, true);
			// The sign of the retract feedrate chooses the text: positive shows the number,
			// negative shows RAPIDFEED and zero shows CURRENT. For example, -1.0 gives "Rapid".
			dbl = itsOptFile.getDblcomValue(1026);
			if ( dbl > 0.0 ) {
				itsValues[i++] = getDblcomString(1026, true);
			} else if ( dbl < 0.0 ) {
				itsValues[i++] = RAPIDFEED;
			} else {
				itsValues[i++] = CURRENT;
			}
			itsValues[i++] = itsSpindle;
			itsValues[i++] = itsCoolant;
			itsValues[i++] = itsOpStop;
			itsValues[i++] = itsStop;
			itsValues[i++] = getDblcomString(1065, true);
			// The approach feedrate at DBLCOM 1027 uses the same three-way sign test.
			dbl = itsOptFile.getDblcomValue(1027);
			if ( dbl > 0.0 ) {
				itsValues[i++] = getDblcomString(1027, true);
			} else if ( dbl < 0.0 ) {
				itsValues[i++] = RAPIDFEED;
			} else {
				itsValues[i++] = CURRENT;
			}
			itsValues[i++] = itsApprSpindle;
			itsValues[i++] = itsApprCoolant;
			itsValues[i++] = itsWarning;
		}
		itsValues[i++] = itsRapid;
		if ( itsRapidVal != 0 ) {
			itsValues[i++] = itsRapidRetract;
			itsValues[i++] = itsRapidWarning;
		}
		itsValues[i++] = itsAAxis;
		itsValues[i++] = itsAMin1;
		itsValues[i++] = itsAMax1;
		itsValues[i++] = itsAMin2;
		itsValues[i++] = itsAMax2;
		itsValues[i++] = itsARestrict;
		itsValues[i++] = itsARestrictMin;
		itsValues[i++] = itsARestrictMax;
		itsValues[i++] = itsBAxis;
		itsValues[i++] = itsBMin1;
		itsValues[i++] = itsBMax1;
		itsValues[i++] = itsBMin2;
		itsValues[i++] = itsBMax2;
		itsValues[i++] = itsBRestrict;
		itsValues[i++] = itsBRestrictMin;
		itsValues[i++] = itsBRestrictMax;
		itsValues[i++] = itsCAxis;
		itsValues[i++] = itsCMin1;
		itsValues[i++] = itsCMax1;
		itsValues[i++] = itsCMin2;
		itsValues[i++] = itsCMax2;
		itsValues[i++] = itsCRestrict;
		itsValues[i++] = itsCRestrictMin;
		itsValues[i++] = itsCRestrictMax;
		itsValues[i++] = itsXYZ;
	}

	/**
	 * process the approach info
	 */
	private void processApproach() {
		// Approach spindle
		if ( itsOptFile.getIntcomValue(4350) == 1 ) {
			itsApprSpindle = YES;
		} else {
			itsApprSpindle = NO;
		}
		// Approach coolant
		if ( itsOptFile.getIntcomValue(4351) == 1 ) {
			itsApprCoolant = YES;
		} else {
			itsApprCoolant = NO;
		}
		// Warning messages
		switch ( itsOptFile.getIntcomValue(4345) ) {
		case 1:
			itsWarning = WARN2;
			break;
		case 2:
			itsWarning = WARN3;
			break;
		case 3:
			itsWarning = WARN4;
			break;
		default:
			itsWarning = WARN1;
			break;
		}
	}

	/**
	 * process the rapid info
	 */
	private void processRapid() {
		// Retract determination for rapid
		if ( itsOptFile.getIntcomValue(4343) == 0 ) {
			itsRapidRetract = RAPID1;
		} else {
			itsRapidRetract = RAPID2;
		}
		// rapid warning messages
		switch ( itsOptFile.getIntcomValue(4342) ) {
		case 1:
			itsRapidWarning = WARN2;
			break;
		case 2:
			itsRapidWarning = WARN3;
			break;
		case 3:
			itsRapidWarning = WARN4;
			break;
		default:
			itsRapidWarning = WARN1;
			break;
		}
	}

	/**
	 * process the retract info
	 */
	private void processRetract() {
		// Retract spindle
		if ( itsOptFile.getIntcomValue(4346) == 1 ) {
			itsSpindle = YES;
		} else {
			itsSpindle = NO;
		}
		// Retract coolant
		if ( itsOptFile.getIntcomValue(4347) == 1 ) {
			itsCoolant = YES;
		} else {
			itsCoolant = NO;
		}
		// Retract OpStop
		if ( itsOptFile.getIntcomValue(4348) == 1 ) {
			itsOpStop = YES;
		} else {
			itsOpStop = NO;
		}
		// Retract Stop
		if ( itsOptFile.getIntcomValue(4349) == 1 ) {
			itsStop = YES;
		} else {
			itsStop = NO;
		}
	}

	/**
	 * The main process for this section
	 */
	public void processSection() {
		// The header is written before any value is computed.
		writeSubSectionHeader(REPOS_HEADER);
		int arraySize = ITEMS;
		setupLimitCheckSection();
		// Type codes below 3 force the feedrate switch to 0, so their retract and approach rows
		// are never shown whatever INTCOM 4344 holds. The rapid switch is read the same way in
		// both branches.
		int axisSystem = itsOptFile.getType_Specific();
		if ( axisSystem < 3 ) {
			itsFeedrateVal = 0;
			itsRapidVal = itsOptFile.getIntcomValue(4341);
		} else {
			itsFeedrateVal = itsOptFile.getIntcomValue(4344);
			itsRapidVal = itsOptFile.getIntcomValue(4341);
		}
		// If Feedrate != CALL_REPOS, set up retraction info
		if ( itsFeedrateVal == 0 ) {
			itsFeedrate = FEED1;
		} else {
			processRetract();
			processApproach();
			itsFeedrate = FEED2;
		}
		// If Rapid != CALL_REPOS, set up retraction info
		if ( itsRapidVal == 0 ) {
			itsRapid = FEED1;
		} else {
			processRapid();
			itsRapid = FEED2;
		}

		// arraySize reduced here for disabled items.
		if ( itsFeedrateVal == 0 )
			if ( itsRapidVal == 0 )
				arraySize -= 13; // remove feedrate and rapid entries
			else
				arraySize -= 11;
		else
			if ( itsRapidVal == 0 )
				arraySize -= 2;
		
		// Must run before populateValueArray, which reads itsXYZ for the last row.
		processXYZ();

		// Set up the array sizes
		itsArraySize = arraySize;
		// All three arrays get the same length, and keys, values and commons must exactly fill it.
		// For example, type 2 with INTCOM 4341 = 1 gives 40 - 11 = 29 rows.
		itsKeys = new String[arraySize];
		itsValues = new String[arraySize];
		itsCommons = new String[arraySize];
		// The order among the three populate calls does not matter, but each depends on the
		// switches and the size set above.
		populateKeyArray();
		populateValueArray();
		populateCommonsArray();
		// The base class takes over only after all three arrays are complete.
		super.processSection();
	}

	/**
	 * process the XYZ info
	 */
	private void processXYZ() {
		// XYZ limit check
		if ( itsOptFile.getIntcomValue(4655) == 1 ) {
			itsXYZ = YES;
		} else {
			itsXYZ = NO;
		}
	}

	/**
	 * process the axes info
	 */
	private void setupLimitCheckSection() {
		// The machine kind from INTCOM 2089 chooses where the primary and secondary rotary-axis
		// codes are read: slots 2453 and 2452 for kind 6, and 2078 and 2082 otherwise.
		int mill = itsOptFile.getIntcomValue(2089);
		int primary,secondary;
		int lastAxis = 0;

		if ( mill == 6 ) {
			primary = itsOptFile.getIntcomValue(2453);
			secondary = itsOptFile.getIntcomValue(2452);
		} else {
			primary = itsOptFile.getIntcomValue(2078);
			secondary = itsOptFile.getIntcomValue(2082);
		}
		// Set up lastAxis for machines with a single rotary axis
		if ( ( mill == 2 ) || ( mill == 1 ) ) {
			switch ( primary ) {
			case 2:			// Horizontal
				lastAxis = ONLY_B;
				break;
			case 3:			// Vertical
				lastAxis = ONLY_C;
				break;
			default:
				lastAxis = ONLY_A;
			}
		} else if ( mill == 6 ) {				// Turn / Mill
			// Kind 6 follows the same pairing rules as the general case below and differs only in
			// its source slots. Primary 2 pairs with C when secondary is 6 and otherwise with A;
			// primary 3 pairs with B when secondary is 5 and otherwise with A.
			switch ( primary ) {
			case 2:
				if ( secondary == 6 )
					lastAxis = BOTH_BC;
				else
					lastAxis = BOTH_AB;
				break;
			case 3:
				if ( secondary == 5 )
					lastAxis = BOTH_BC;
				else
					lastAxis = BOTH_AC;
				break;
			// With no recognised primary, secondary 5 means AB and 6 means AC. Any other secondary
			// leaves lastAxis at its initial 0, ONLY_A.
			default:
				if ( secondary == 5 )
					lastAxis = BOTH_AB;
				if ( secondary == 6 )
					lastAxis = BOTH_AC;
			}
		} else {
			// Example: kind 4, primary 3 and secondary 5 give BOTH_BC, so the B and C blocks are
			// filled and the A rows show NA.
			switch ( primary ) {			// Primary axis
			case 2:
				if ( secondary == 6 )	// BC
					lastAxis = BOTH_BC;
				else					// AB
					lastAxis = BOTH_AB;
				break;
			case 3:
				if ( secondary == 5 )	// BC
					lastAxis = BOTH_BC;
				else					// AC
					lastAxis = BOTH_AC;
				break;
			default:						// Primary not set
				if ( secondary == 5 )	// AB
					lastAxis = BOTH_AB;
				if ( secondary == 6 )	// AC
					lastAxis = BOTH_AC;
				break;
			}
		}
		// By here, a value from 0 to 5
		//	set up the limits
		if ( ( lastAxis == ONLY_A ) || ( lastAxis == BOTH_AB )
				|| ( lastAxis == BOTH_AC) ) {
			// Type code 1 or 2 picks a 360-degree label; any other code shows the linear label.
			switch( itsOptFile.getIntcomValue(4629) ) {		// AType
			case 1:
				itsAAxis = TYPE2;
				break;
			case 2:
				itsAAxis = TYPE3;
				break;
			default:
				itsAAxis = TYPE1;
				break;
			}
			itsAMin1 = getDblcomString(1046, true);		// AMin 1
			itsAMax1 = getDblcomString(1049, true);		// AMax 1
			itsAMin2 = getDblcomString(1052, true);		// AMin 2
			itsAMax2 = getDblcomString(1055, true);		// AMax 2
			// The restriction limits are read first. The default case below then overwrites them
			// with NA when the restriction code is not 1 to 4, so a disabled restriction shows no
			// numbers.
			itsARestrictMin = getDblcomString(1058, true);	// ARestrMin
			itsARestrictMax = getDblcomString(1061, true);	// ARestrMax
			switch( itsOptFile.getIntcomValue(4632) ) {		// ARestrict
			case 1:
				itsARestrict = YES;
				break;
			case 2:
				itsARestrict = RESTRICT3;
				break;
			case 3:
				itsARestrict = RESTRICT4;
				break;
			case 4:
				itsARestrict = RESTRICT5;
				break;
			default:
				itsARestrict = NO;
				itsARestrictMin = NA;
				itsARestrictMax = NA;
				break;
			}
		} else {
			// For an absent axis, only the type and range fields are reset. The restriction fields
			// keep their NA initial values, since the present-axis branch is the only place that
			// assigns them.
			itsAAxis = NA;
			itsAMin1 = NA;
			itsAMax1 = NA;
			itsAMin2 = NA;
			itsAMax2 = NA;
		}
		// The B block mirrors A, using INTCOM 4630 for the type and 4633 for the restriction.
		if ( ( lastAxis == ONLY_B ) || ( lastAxis == BOTH_AB )
				|| ( lastAxis == BOTH_BC) ) {
			switch( itsOptFile.getIntcomValue(4630) ) {		// BType
			case 1:
				itsBAxis = TYPE2;
				break;
			case 2:
				itsBAxis = TYPE3;
				break;
			default:
				itsBAxis = TYPE1;
				break;
			}
			itsBMin1 = getDblcomString(1047, true);		// BMin 1
			itsBMax1 = getDblcomString(1050, true);		// BMax 1
			itsBMin2 = getDblcomString(1053, true);		// BMin 2
			itsBMax2 = getDblcomString(1056, true);		// BMax 2
			itsBRestrictMin = getDblcomString(1059, true);	// BRestrMin
			itsBRestrictMax = getDblcomString(1062, true);	// BRestrMax
			switch( itsOptFile.getIntcomValue(4633) ) {		// BRestrict
			case 1:
				itsBRestrict = YES;
				break;
			case 2:
				itsBRestrict = RESTRICT3;
				break;
			case 3:
				itsBRestrict = RESTRICT4;
				break;
			case 4:
				itsBRestrict = RESTRICT5;
				break;
			default:
				itsBRestrict = NO;
				itsBRestrictMin = NA;
				itsBRestrictMax = NA;
				break;
			}
		} else {
			itsBAxis = NA;
			itsBMin1 = NA;
			itsBMax1 = NA;
			itsBMin2 = NA;
			itsBMax2 = NA;
		}
		// The C block mirrors A, using INTCOM 4631 for the type and 4634 for the restriction.
		if ( ( lastAxis == ONLY_C ) || ( lastAxis == BOTH_AC)
				|| ( lastAxis == BOTH_BC) ) {
			switch( itsOptFile.getIntcomValue(4631) ) {		// CType
			case 1:
				itsCAxis = TYPE2;
				break;
			case 2:
				itsCAxis = TYPE3;
				break;
			default:
				itsCAxis = TYPE1;
				break;
			}
			itsCMin1 = getDblcomString(1048, true);		// CMin 1
			itsCMax1 = getDblcomString(1051, true);		// CMax 1
			itsCMin2 = getDblcomString(1054, true);		// CMin 2
			itsCMax2 = getDblcomString(1057, true);		// CMax 2
			itsCRestrictMin = getDblcomString(1060, true);	// CRestrMin
			itsCRestrictMax = getDblcomString(1063, true);	// CRestrMax
			switch( itsOptFile.getIntcomValue(4634) ) {		// CRestrict
			case 1:
				itsCRestrict = YES;
				break;
			case 2:
				itsCRestrict = RESTRICT3;
				break;
			case 3:
				itsCRestrict = RESTRICT4;
				break;
			case 4:
				itsCRestrict = RESTRICT5;
				break;
			default:
				itsCRestrict = NO;
				itsCRestrictMin = NA;
				itsCRestrictMax = NA;
				break;
			}
		} else {
			itsCAxis = NA;
			itsCMin1 = NA;
			itsCMax1 = NA;
			itsCMin2 = NA;
			itsCMax2 = NA;
		}
	}

	/**
	 * Replaces the static labels from ResourceManager.getResources_Spec. A null bundle leaves the
	 * current text untouched.
	 */
	private void setupResourceFiles() {
		ResourceBundle RB = ResourceManager.getResources_Spec();
		if ( RB == null )
			return;
		try {
			// The assignments run in order inside one try, so a missing key stops the rest,
			// because ResourceBundle.getString throws MissingResourceException. Labels before that
			// key use the bundle text, and those after it keep their prior values.
			REPOS_HEADER = RB.getString("CRepos.REPOS_HEADER");
			FEEDRATE = RB.getString("CRepos.FEEDRATE");
			RETRACT_DIST = RB.getString("CRepos.RETRACT_DIST");
			RETRACT_FEED = RB.getString("CRepos.RETRACT_FEED");
			SPINDL = RB.getString("CRepos.SPINDL");
			COOLNT = RB.getString("CRepos.COOLNT");
			OPSTOP = RB.getString("CRepos.OPSTOP");
			STOP = RB.getString("CRepos.STOP");
			APPR_FEED = RB.getString("CRepos.APPR_FEED");
			APPR_SPINDL = RB.getString("CRepos.APPR_SPINDL");
			APPR_COOLNT = RB.getString("CRepos.APPR_COOLNT");
			WARNING = RB.getString("CRepos.WARNING");
			RAPID = RB.getString("CRepos.RAPID");
			RAPID_RETRACT = RB.getString("CRepos.RAPID_RETRACT");
			RAPID_WARNING = RB.getString("CRepos.RAPID_WARNING");
			WARN1 = RB.getString("CRepos.WARN1");
			WARN2 = RB.getString("CRepos.WARN2");
			WARN3 = RB.getString("CRepos.WARN3");
			WARN4 = RB.getString("CRepos.WARN4");
			RAPID1 = RB.getString("CRepos.RAPID1");
			RAPID2 = RB.getString("CRepos.RAPID2");
			FEED1 = RB.getString("CRepos.FEED1");
			FEED2 = RB.getString("CRepos.FEED2");
			AAXIS = RB.getString("CRepos.AAXIS");
			BAXIS = RB.getString("CRepos.BAXIS");
			CAXIS = RB.getString("CRepos.CAXIS");
			AMIN1 = RB.getString("CRepos.AMIN1");
			AMAX1 = RB.getString("CRepos.AMAX1");
			AMIN2 = RB.getString("CRepos.AMIN2");
			AMAX2 = RB.getString("CRepos.AMAX2");
			BMIN1 = RB.getString("CRepos.BMIN1");
			BMAX1 = RB.getString("CRepos.BMAX1");
			BMIN2 = RB.getString("CRepos.BMIN2");
			BMAX2 = RB.getString("CRepos.BMAX2");
			CMIN1 = RB.getString("CRepos.CMIN1");
			CMAX1 = RB.getString("CRepos.CMAX1");
			CMIN2 = RB.getString("CRepos.CMIN2");
			CMAX2 = RB.getString("CRepos.CMAX2");
			TYPE1 = RB.getString("CRepos.TYPE1");
			TYPE2 = RB.getString("CRepos.TYPE2");
			TYPE3 = RB.getString("CRepos.TYPE3");
			ARESTRICT = RB.getString("CRepos.ARESTRICT");
			BRESTRICT = RB.getString("CRepos.BRESTRICT");
			CRESTRICT = RB.getString("CRepos.CRESTRICT");
			ARESTRICTMIN = RB.getString("CRepos.ARESTRICTMIN");
			BRESTRICTMIN = RB.getString("CRepos.BRESTRICTMIN");
			CRESTRICTMIN = RB.getString("CRepos.CRESTRICTMIN");
			ARESTRICTMAX = RB.getString("CRepos.ARESTRICTMAX");
			BRESTRICTMAX = RB.getString("CRepos.BRESTRICTMAX");
			CRESTRICTMAX = RB.getString("CRepos.CRESTRICTMAX");
			RESTRICT3 = RB.getString("CRepos.RESTRICT3");
			RESTRICT4 = RB.getString("CRepos.RESTRICT4");
			RESTRICT5 = RB.getString("CRepos.RESTRICT5");
			XYZOUTPUT = RB.getString("CRepos.XYZOUTPUT");
			} catch ( Exception e) {
				// do nothing, the constant defaults will be used
			}
	}

	/**
	 * Write this section of the main file
	 */
	protected void writeHTMLFile() {
		// Calls the base version unchanged; nothing section-specific is added for HTML.
		super.writeHTMLFile();
	}

	/**
	 * Write this section of the main file
	 */
	protected void writePDFFile() {
	}

	/**
	 * Write this section of the main file
	 */
	protected void writeTextFile() {
		// Calls the base version unchanged; nothing section-specific is added for text output.
		super.writeTextFile();
	}

}
