package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

/**
 *
 *         A CSecRotaryAxis object is responsible for putting into written form all of the
 *                 information that is in the section defined below.
 *
 *         The SEC_HEADER string can be changed to any description
 *                 that is desired.
 *
 *         The section consists of for secondary rotary axis:
 *         1.  Secondary Rotary Axis
 *         2.  EIA Standard
 *         3.  Tool axis 0,0,1
 *         4.  Reposition only if in quadrant 1 & 2
 *         5.  Pivot distances
 *         6.  Head Position
 *         7.  Nutator angle
 *         8.  Nutation direction
 *         9.  Enable calc for A
 *         10. Rotary Type
 *         11. X offset
 *         12. Y offset
 *         13. Z offset
 *         14. Dist from x-axis to sec axis pivot of prim
 *         15. Dist from y-axis to sec axis pivot of prim
 *         16. Dist from z-axis to sec axis pivot of prim
 *
 *
 */
public class CSecRotaryAxis extends CBaseSection {
    /**
     * This must equal the number of entries written by the populate methods, which use indices 0
     * to 15.
     */
    static final int ITEMS = 16;    // Number of fields in this section
    private int itsLimitedVal;
    private int itsMillType;
    private int itsCalc;
    private int itsSecAxis;
    private double itsPrimAxis;
    private double itsNutatorAngVal;
    private String itsSecAxisStr;
    private String itsSecEIA;
    private String itsToolAxis;
    private String itsLimited;
    private String itsPivotDist;
    private String itsHeadPos;
    private String itsNutatorAng;
    private String itsNutatorDir = NA;
    private String itsRotaryType;
    private String itsXOffset = NA;
    private String itsYOffset = NA;
    private String itsZOffset = NA;
    private String itsZOffDblcom;
    private String itsYOffDblcom;
    private String itsXOffDblcom;
    private String itsXPivotDist = NA;
    private String itsYPivotDist = NA;
    private String itsZPivotDist = NA;


    private static String SEC_HEADER = "*** SECONDARY ROTARY AXIS***";   // General Header
    /**
     * Labels are padded to 23 characters and value strings to 32. Keep these widths when editing
     * so that the output columns line up.
     */
    private static String SECAXIS = "SECONDARY ROTARY AXIS: ";         // Secondary axis
    private static String EIA = "EIA STANDARD:          ";       // EIA standard
    private static String TOOLAXIS = "TOOL AXIS 0,0,1=0:     ";      // Tool axis dir= 0,0,1
    private static String LIMITED = "REPOS C-AXIS TO 0 IF..:";      // Reposition only if quadrant 1&2
    private static String PIVOT_DIST = "PIVOT DISTANCE:        ";         // Distance between centers of rotation
    private static String NUTATOR_ANG = "NUTATOR ANGLE:         ";        // Angle of nutator
    private static String NUTATOR_DIRAP = "A+ direction                    ";    // Direction toward A+
    private static String NUTATOR_DIRAN = "A- direction                    ";    // Direction toward A-
    private static String NUTATOR_DIRBP = "B+ direction                    ";    // Direction toward B+
    private static String NUTATOR_DIRBN = "B- direction                    ";    // Direction toward B-
    private static String NUTATOR_DIRAP2 = "A+, C at last pos for 0,0,1 ... "; // Direction toward A+, z=0 at last pos
    private static String NUTATOR_DIRBP2 = "B+, C at last pos for 0,0,1 ... "; // Direction toward B+, z=0 at last pos
    private static String NUTATOR_DIR1 = "Shortest distance (recommended) "; // Nutator direction is shortest distance in all quadrants
    private static String NUTATOR_SKIP = "Skip optimize; take 1st solution"; // Skip optimize; take 1st solution
    private static String NUTATOR_DIR2 = "Shortest dist, REPOS C=0 if ... "; // Nutator direction is shortest dist, reposition C to 0
    private static String NUTATOR_DIRA = "RESOLVE A:             "; // A or B nutator axis
    private static String NUTATOR_DIRB = "RESOLVE B:             ";
    private static String ROTARY_TYPE = "ROTARY AXIS TYPE:      ";       // Type of rotary axis
    private static String ROTARY_TYPE1 = "0 & 359.99 ... +/- indicate dir ";
    private static String ROTARY_TYPE2 = "-n & +n; n=max depart of rotary ";
    private static String ROTARY_TYPE3 = "-359.99 and 359.99              ";
    private static String ROTARY_TYPE4 = "0 & 359.99; ctrler shortest path";
    private static String XROTARY = "X - Axis                        ";  // Rotary axis is around x-axis
    private static String YROTARY = "Y - Axis                        ";     // Rotary axis is around y-axis
    private static String ZROTARY = "Z - Axis                        ";     // Rotary axis is around z-axis
    private static String XOFFSET = "OFFSET ALONG X-AXIS:   ";      // X offset distance
    private static String YOFFSET = "OFFSET ALONG Y-AXIS:   ";      // Y offset distance
    private static String ZOFFSET = "OFFSET ALONG Z-AXIS:   ";      // Z offset distance
    private static String XPIVOT_DIST = "S-P PIVOT DIST ALONG X:"; // Secondary-primary pivot distance along x-axis
    private static String YPIVOT_DIST = "S-P PIVOT DIST ALONG Y:"; // Secondary-primary pivot distance along y-axis
    private static String ZPIVOT_DIST = "S-P PIVOT DIST ALONG Z:"; // Secondary-primary pivot distance along z-axis
    private static String HEAD_POS1 = "Closest reslove                 ";      // Closest resolve
    private static String HEAD_POS2 = "Always quadrants 1 & 4          ";      // Always execute quadrants 1 & 4
    private static String HEAD_POS3 = "Always quadrants 2 & 3          ";      // Always execute quadrants 2 & 3
    private static String ENABLE_CALC = "ENABLE CALC FOR A      "; // Enable calculation for A
    private static String HEAD_POS = "HEAD POSITION:         ";    // Position of head



    public CSecRotaryAxis( int theFmt,
                           CBaseOptFile theOptFile,
                           PrintWriter theWriter ) {

        itsFormat = theFmt;
        itsOptFile = theOptFile;
        itsType = itsOptFile.getType_Specific();
        itsWriter = theWriter;
        // Labels are loaded at construction, so they are in place before processSection builds the
        // arrays.
        setupResourceFiles();
    }

    private void determineAxisType() {
        int aAxisType;

        // Maps the secondary axis code from i-2082 to the rotary type common for that axis. For
        // example, code 4 gives 4 - 3 + 2089 = 2090, and code 5 gives 2091.
        aAxisType = itsOptFile.getIntcomValue( 2082 );
        aAxisType -= 3;    // offset the secondary axis code
        aAxisType += 2089; // into the rotary type commons
        aAxisType = itsOptFile.getIntcomValue( aAxisType );    // this is the type of rotary axis

        // Only codes 0 to 3 are mapped. Any other value leaves itsRotaryType as it was, which is
        // null before the first assignment.
        switch ( aAxisType ) {
            case 0:
                itsRotaryType = ROTARY_TYPE1;
                break;

            case 1:
                itsRotaryType = ROTARY_TYPE2;
                break;

            case 2:
                itsRotaryType = ROTARY_TYPE3;
                break;

            case 3:
                itsRotaryType = ROTARY_TYPE4;
                break;
        }
    }

    private void determineGeneralSection() {
        int aTmpInt;

        // First determine the secondary EIA standard (d-657)
        aTmpInt = (int) itsOptFile.getDblcomValue( 657 );

        if ( aTmpInt == 1 )
            itsSecEIA = YES;
        else
            itsSecEIA = NO;

        // Next determine the tool axis dir
        if ( itsSecAxis == 4 ) {
            aTmpInt = itsOptFile.getIntcomValue( 2097 );

            if ( aTmpInt == 1 )
                itsToolAxis = YES;
            else
                itsToolAxis = NO;
        } else {
            itsToolAxis = NA;
        }

        // Next determine limited - sync repositioning (i-2094)
        itsLimitedVal = itsOptFile.getIntcomValue( 2094 );

        // A zero in i-2094 means YES, so the displayed value is the inverse of the stored flag.
        if ( itsLimitedVal == 0 )
            itsLimited = YES;
        else
            itsLimited = NO;

        // Next is the pivot distance (d-0635)
        itsPivotDist = getDblcomString( 635, true );

        // Now nutator angle (d-0881)
        itsNutatorAngVal = itsOptFile.getDblcomValue( 881 );
        itsNutatorAng = getDblcomString( 881, true );

        //Next is the head positioning
        aTmpInt = itsOptFile.getIntcomValue( 2098 );

        switch ( aTmpInt ) {
            case 88:
                itsHeadPos = HEAD_POS1;
                break;

            case 148:
                itsHeadPos = HEAD_POS2;
                break;

            case 149:
                itsHeadPos = HEAD_POS3;
                break;

            // Head position codes other than 88, 148 and 149 are shown as "Always quadrants 1 &
            // 4".
            default:
                itsHeadPos = HEAD_POS2;
                break;
        }
    }

    private void determineOffsetValues() {
        String aPrimStr;        // String value
        String aSecStr;         // String value
        String aOtherStr;       // String value
        double aSecAxis;
        double aPrimAxis;

        // First determine which axis values correspond to which offsets
        aSecAxis = itsOptFile.getIntcomValue( 2082 );
        aPrimAxis = itsOptFile.getIntcomValue( 2078 );

        aPrimStr = getDblcomString( 635, true );
        aSecStr = getDblcomString( 286, true );
        aOtherStr = getDblcomString( 653, true );

        // Sec = A, Prim = Y
        if ( (aSecAxis == 4.0) && (aPrimAxis == 2.0) ) {
            // For A on a Y primary, the secondary distance goes to X, the primary distance
            // (d-0635) to Y, and d-0653 to Z. Each label below must match the value it sits next
            // to.
            itsXOffset = aSecStr;
            itsYOffset = aPrimStr;
            itsZOffset = aOtherStr;

            itsXOffDblcom = "(D-0286)";
            itsYOffDblcom = "(D-0635)";
            itsZOffDblcom = "(D-0653)";
        } else {
            // Sec = A, Prim = Z
            if ( (aSecAxis == 4.0) && (aPrimAxis == 3.0) ) {
                itsXOffset = aSecStr;
                itsYOffset = aOtherStr;
                itsZOffset = aPrimStr;

                itsXOffDblcom = "(D-0286)";
                itsYOffDblcom = "(D-0653)";
                itsZOffDblcom = "(D-0635)";
            } else {
                // Sec = B, Prim = X
                if ( (aSecAxis == 5.0) && (aPrimAxis == 1.0) ) {
                    itsXOffset = aPrimStr;
                    itsYOffset = aSecStr;
                    itsZOffset = aOtherStr;

                    itsXOffDblcom = "(D-0635)";
                    itsYOffDblcom = "(D-0286)";
                    itsZOffDblcom = "(D-0653)";
                } else {
                    // Sec = B, Prim = Z
                    if ( (aSecAxis == 5.0) && (aPrimAxis == 3.0) ) {
                        // For B on a Z primary, the Y offset comes from d-0287, not d-0286. The
                        // label on line 258 must name the same common.
                        aSecStr = getDblcomString( 287, true ); // No new value for aOtherStr
                        itsXOffset = aOtherStr;
                        itsYOffset = aSecStr;
                        itsZOffset = aPrimStr;

                        itsXOffDblcom = "(D-0653)";
                        itsYOffDblcom = "(D-0287)";
                        itsZOffDblcom = "(D-0635)";
                    }
                }
            }
        }
    }

    private void determineOther() {
        double aPrimAxis;

        // Primary axis (i-2078)
        aPrimAxis = itsOptFile.getIntcomValue( 2078 );

        switch ( itsMillType ) {
            case 5:
                // Secondary-primary pivot distances along every axis except the primary
                if ( aPrimAxis == 1 ) {
                    itsXPivotDist = NA;
                } else {
                    itsXPivotDist = getDblcomString( 1031, true );
                }

                if ( aPrimAxis == 2 ) {
                    itsYPivotDist = NA;
                } else {
                    itsYPivotDist = getDblcomString( 1032, true );
                }

                if ( aPrimAxis == 3 ) {
                    itsZPivotDist = NA;
                } else {
                    itsZPivotDist = getDblcomString( 1033, true );
                }

                // Is the nutator angle other than 0?
                if ( itsNutatorAngVal > 0 ) {
                    itsLimited = NA;    // do not print this field
                    switch ( itsLimitedVal ) {
                        case 0:
                            // Take the positive rotation
                            if ( itsSecAxis == 4 )
                                itsNutatorDir = NUTATOR_DIRAP;
                            else
                                itsNutatorDir = NUTATOR_DIRBP;
                            break;

                        case 12:
                            // Take the negative rotation
                            if ( itsSecAxis == 4 )
                                itsNutatorDir = NUTATOR_DIRAN;
                            else
                                itsNutatorDir = NUTATOR_DIRBN;
                            break;

                        case 13:
                            // Take the positive rotation, C at last position for 0,0,1
                            if ( itsSecAxis == 4 )
                                itsNutatorDir = NUTATOR_DIRAP2;
                            else
                                itsNutatorDir = NUTATOR_DIRBP2;
                            break;
                    }
                } else {
                    // With a zero angle, 0 and 2 pick a shortest-path mode, and 12 and 13 pick
                    // positive and negative rotation. Note that 0 maps differently than in the
                    // nonzero-angle branch above.
                    switch ( itsLimitedVal ) {
                        case 0:
                            // Send axis commands to nearest delta C. The user
                            // writes the rotation limits.
                            itsNutatorDir = NUTATOR_DIR1;
                            break;

                        case 2:
                            // The control sets C at 0 when A=0, and allows
                            // rotations of +/- delta C when A>0.
                            itsNutatorDir = NUTATOR_DIR2;
                            break;

                        case 12:
                            // Always take the positive rotation
                            if ( itsSecAxis == 4 )
                                itsNutatorDir = NUTATOR_DIRAP;
                            else
                                itsNutatorDir = NUTATOR_DIRBP;
                            break;

                        case 13:
                            // Always take the negative rotation
                            if ( itsSecAxis == 4 )
                                itsNutatorDir = NUTATOR_DIRAN;
                            else
                                itsNutatorDir = NUTATOR_DIRBN;
                            break;
                    }
                }
                break;

            case 3:
                determineOffsetValues();

                if ( (itsPrimAxis == 3.0) && (itsSecAxis == 4) ) {
                    itsLimited = NA;    // do not print this field
                    switch ( itsLimitedVal ) {
                        case 0:
                            // Send axis commands to nearest delta C. The user
                            // writes the rotation limits.
                            itsNutatorDir = NUTATOR_DIR1;
                            break;

                        case 1:
                            // Skip optimization; take the first solution
                            itsNutatorDir = NUTATOR_SKIP;
                            break;

                        case 2:
                            // The control sets C at 0 when A=0, and allows
                            // rotations of +/- delta C when A>0.
                            itsNutatorDir = NUTATOR_DIR2;
                            break;

                        case 12:
                            // Always take the positive rotation
                            if ( itsSecAxis == 4 )
                                itsNutatorDir = NUTATOR_DIRAP;
                            else
                                itsNutatorDir = NUTATOR_DIRBP;
                            break;

                        // This is the last case, so reaching the end of the switch needs no break.
                        case 13:
                            // Always take the negative rotation
                            if ( itsSecAxis == 4 )
                                itsNutatorDir = NUTATOR_DIRAN;
                            else
                                itsNutatorDir = NUTATOR_DIRBN;
                    }

                    // Leaves the outer switch, so the general itsLimitedVal switch below runs only
                    // when the primary/secondary pair is not Z/A. Value 1 maps to NUTATOR_SKIP
                    // only inside this branch.
                    break;
                }

                switch ( itsLimitedVal ) {
                    case 0:
                        // Send axis commands to nearest delta C. The user
                        // writes the rotation limits.
                        itsNutatorDir = NUTATOR_DIR1;
                        break;

                    case 2:
                        // The control sets C at 0 when A=0, and allows
                        // rotations of +/- delta C when A>0.
                        itsNutatorDir = NUTATOR_DIR2;
                        break;

                    case 12:
                        // Always take the positive rotation
                        if ( itsSecAxis == 4 )
                            itsNutatorDir = NUTATOR_DIRAP;
                        else
                            itsNutatorDir = NUTATOR_DIRBP;
                        break;

                    case 13:
                        // Always take the negative rotation
                        if ( itsSecAxis == 4 )
                            itsNutatorDir = NUTATOR_DIRAN;
                        else
                            itsNutatorDir = NUTATOR_DIRBN;
                        break;
                }
                break;
        }
    }

    private void determineSecAxis() {
        // Get secondary axis value (i-2082)
        switch ( itsMillType ) {
            // In these cases, do not check secondary axis
            case 6:
            case 0:
            case 1:
            case 2:
                itsSecAxisStr = NA;
                break;

            default:
                itsSecAxis = itsOptFile.getIntcomValue( 2082 );
                itsPrimAxis = itsOptFile.getIntcomValue( 2078 );

                switch ( itsSecAxis ) {
                    case 5:
                        itsSecAxisStr = YROTARY;
                        break;

                    case 6:
                        itsSecAxisStr = ZROTARY;
                        break;

                    // Every code other than 5 or 6, including 4, is shown as the X axis.
                    default:
                        itsSecAxisStr = XROTARY;
                        break;
                }
                break;
        }
    }

    protected void populateCommonsArray() {
        // Each index here pairs with the same index in itsKeys and itsValues, so all three arrays
        // must stay aligned.
        itsCommons[0] = "(I-2082)";   // common 2082 will occupy address 0 - index_sec_axis
        itsCommons[1] = "(D-0657)";   // common 0657 will occupy address 1 - index_sec_eia
        itsCommons[2] = "(I-2097)";   // common 2097 will occupy address 2 - index_tool_axis_dir
        itsCommons[3] = "(I-2094)";   // common 2094 will occupy address 3 - index_limit_rotation
        itsCommons[4] = "(D-0635)";   // common 0635 will occupy address 4 - index_pivot_dist
        itsCommons[5] = "(I-2098)";   // common 2098 will occupy address 5 - index_head_pos
        itsCommons[6] = "(D-0881)";   // common 0881 will occupy address 6 - index_nutator_ang
        // Index 7 repeats i-2094 because the nutator direction shown at that index is also derived
        // from i-2094, the same common as index 3.
        itsCommons[7] = "(I-2094)";   // common 2094 will occupy address 7 - screen for A nutator direction
        itsCommons[8] = "(D-1074)";   // common 1074 will occupy address 8 - screen if A<> 90 degrees
        // This must use the same arithmetic as determineAxisType, so the label names the common
        // that was actually read. For example, i-2082 = 5 prints "(I-2091)".
        itsCommons[9] = "(I-" + (itsOptFile.getIntcomValue( 2082 ) - 3 + 2089) + ")";   // rotary type common of the secondary axis will occupy address 9 - index_rotary_type
        // The offset labels exist only for mill type 3, because only that type runs
        // determineOffsetValues.
        if ( itsMillType == 3 ) {
            itsCommons[10] = itsXOffDblcom;     // secondary - primary offset commons
            itsCommons[11] = itsYOffDblcom;     // secondary - primary offset commons
            itsCommons[12] = itsZOffDblcom;     // secondary - primary offset commons
        } else {
            itsCommons[10] = NA;    // Do not print commons values
            itsCommons[11] = NA;    // Do not print commons values
            itsCommons[12] = NA;    // Do not print commons values
        }
        itsCommons[13] = "(D-1031)";   // common 1031 will occupy address 13 - index_x_sec_pivot_dist
        itsCommons[14] = "(D-1032)";   // common 1032 will occupy address 14 - index_y_sec_pivot_dist
        itsCommons[15] = "(D-1033)";   // common 1033 will occupy address 15 - index_z_sec_pivot_dist
    }

    protected void populateKeyArray() {
        itsKeys[0] = SECAXIS;
        itsKeys[1] = EIA;
        itsKeys[2] = TOOLAXIS;
        itsKeys[3] = LIMITED;
        itsKeys[4] = PIVOT_DIST;
        itsKeys[5] = HEAD_POS;
        itsKeys[6] = NUTATOR_ANG;

        if ( itsSecAxis == 4 )
            itsKeys[7] = NUTATOR_DIRA;
        else
            itsKeys[7] = NUTATOR_DIRB;

        itsKeys[8] = ENABLE_CALC;
        itsKeys[9] = ROTARY_TYPE;
        itsKeys[10] = XOFFSET;
        itsKeys[11] = YOFFSET;
        itsKeys[12] = ZOFFSET;
        itsKeys[13] = XPIVOT_DIST;
        itsKeys[14] = YPIVOT_DIST;
        itsKeys[15] = ZPIVOT_DIST;
    }

    protected void populateValueArray() {
        itsValues[0] = itsSecAxisStr;
        itsValues[1] = itsSecEIA;
        itsValues[2] = itsToolAxis;

        // The reposition field appears only outside mill type 5, only for a Z primary with an A or
        // B secondary, and only with a nonzero nutator angle. For mill type 3 with A on Z,
        // determineOther has already replaced itsLimited with NA.
        if ( itsMillType == 5 ) {
            itsValues[3] = NA;
        } else {
            if ( (itsPrimAxis == 3) &&
                 ((itsSecAxis == 4) || (itsSecAxis == 5)) ) {
                if ( itsNutatorAngVal > 0.0 )
                    itsValues[3] = itsLimited;
                else
                    itsValues[3] = NA;
            } else {
                itsValues[3] = NA;
            }
        }

        // Pivot distance displays only for mill types 4 and 5
        if ( (itsMillType == 4) || (itsMillType == 5) )
            itsValues[4] = itsPivotDist;
        else
            itsValues[4] = NA;


        // Head position shows only for mill type 4. For B on a Z primary it shows only when the
        // nutator angle is exactly 0.0.
        if ( itsMillType == 4 ) {
            if ( (itsPrimAxis == 3) && (itsSecAxis == 5) ) {
                if ( itsNutatorAngVal == 0.0 )
                    itsValues[5] = itsHeadPos;
                else
                    itsValues[5] = NA;
            } else {
                itsValues[5] = itsHeadPos;
            }
        } else {
            itsValues[5] = NA;
        }

        if ( itsMillType == 5 ) {
            if ( (itsPrimAxis == 3) &&
                 ((itsSecAxis == 4) || (itsSecAxis == 5)) ) {
                itsValues[6] = itsNutatorAng;
                itsValues[7] = itsNutatorDir;

                // YES needs all three conditions: A as secondary, i-2098 equal to 1, and d-1074
                // equal to exactly 90.0. For B as secondary, index 8 is not assigned in this
                // branch.
                if ( itsSecAxis == 4 ) {
                    if ( itsOptFile.getIntcomValue( 2098 ) == 1 &&
                         itsOptFile.getDblcomValue( 1074 ) == 90.0 )
                        itsValues[8] = YES;
                    else
                        itsValues[8] = NO;
                }
            } else {
                itsValues[6] = NA;
                itsValues[7] = NA;
                itsValues[8] = NO;  // Don't screen if not printed
            }
        } else if ( itsMillType == 3 ) {
            if ( (itsPrimAxis == 3) && (itsSecAxis == 5) ) {
                itsValues[6] = itsNutatorAng;
                itsValues[7] = NA;
                itsValues[8] = NA;
            } else if ( (itsPrimAxis == 3) && (itsSecAxis == 4) ) {
                itsValues[6] = itsNutatorAng;
                itsValues[7] = itsNutatorDir;
                itsValues[8] = NA;
            } else {
                itsValues[6] = NA;
                itsValues[7] = NA;
                itsValues[8] = NA;
            }
        } else {
            if ( (itsPrimAxis == 3) && (itsSecAxis == 5) ) {
                itsValues[6] = itsNutatorAng;
                itsValues[7] = itsNutatorDir;
                itsValues[8] = NO;
            } else {
                itsValues[6] = NA;
                itsValues[7] = NA;
                itsValues[8] = NO; // Don't screen if not printed
            }
        }

        itsValues[9] = itsRotaryType;
        itsValues[10] = itsXOffset;
        itsValues[11] = itsYOffset;
        itsValues[12] = itsZOffset;
        itsValues[13] = itsXPivotDist;
        itsValues[14] = itsYPivotDist;
        itsValues[15] = itsZPivotDist;
    }

    /**
     * The order of these calls matters. determineSecAxis must run before determineGeneralSection,
     * because the tool-axis check reads itsSecAxis. determineGeneralSection must run before
     * determineOther, which depends on itsLimitedVal and itsNutatorAngVal. determineOther fills
     * the offset common labels that populateCommonsArray copies for mill type 3.
     */
    public void processSection() {
        itsMillType = itsOptFile.getIntcomValue( 2089 );
        determineSecAxis();
        determineGeneralSection();
        determineAxisType();
        determineOther();

        // Create array of all strings
        itsArraySize = ITEMS;
        // The arrays are allocated fresh on every call, so no entries from an earlier run remain
        // in them.
        itsKeys = new String[itsArraySize];
        itsValues = new String[itsArraySize];
        itsCommons = new String[itsArraySize];

        // Put information in itsKeys[], itsValues[] and itsCommons[]
        populateKeyArray();
        populateValueArray();
        populateCommonsArray();

        // The base class writes the arrays, so they must be complete before this call.
        super.processSection();
    }

    /**
     * These are static fields, so a bundle lookup replaces the text for every instance.
     */
    private void setupResourceFiles() {
        ResourceBundle aResources = ResourceManager.getResources_Spec();

        if ( aResources != null ) {
            // The first missing key throws and ends the block. Strings assigned before that point
            // use the bundle text, and the rest keep their built-in defaults.
            try {
                SEC_HEADER = aResources.getString( "CSecRotaryAxis.SEC_HEADER" );
                SECAXIS = aResources.getString( "CSecRotaryAxis.SECAXIS" );
                EIA = aResources.getString( "CSecRotaryAxis.EIA" );
                TOOLAXIS = aResources.getString( "CSecRotaryAxis.TOOLAXIS" );
                LIMITED = aResources.getString( "CSecRotaryAxis.LIMITED" );
                PIVOT_DIST = aResources.getString( "CSecRotaryAxis.PIVOT_DIST" );
                NUTATOR_ANG = aResources.getString( "CSecRotaryAxis.NUTATOR_ANG" );
                ROTARY_TYPE = aResources.getString( "CSecRotaryAxis.ROTARY_TYPE" );
                XOFFSET = aResources.getString( "CSecRotaryAxis.XOFFSET" );
                YOFFSET = aResources.getString( "CSecRotaryAxis.YOFFSET" );
                ZOFFSET = aResources.getString( "CSecRotaryAxis.ZOFFSET" );
                XPIVOT_DIST = aResources.getString( "CSecRotaryAxis.XPIVOT_DIST" );
                YPIVOT_DIST = aResources.getString( "CSecRotaryAxis.YPIVOT_DIST" );
                ZPIVOT_DIST = aResources.getString( "CSecRotaryAxis.ZPIVOT_DIST" );
                ROTARY_TYPE1 = aResources.getString( "CSecRotaryAxis.ROTARY_TYPE1" );
                ROTARY_TYPE2 = aResources.getString( "CSecRotaryAxis.ROTARY_TYPE2" );
                ROTARY_TYPE3 = aResources.getString( "CSecRotaryAxis.ROTARY_TYPE3" );
                ROTARY_TYPE4 = aResources.getString( "CSecRotaryAxis.ROTARY_TYPE4" );
                NUTATOR_DIR1 = aResources.getString( "CSecRotaryAxis.NUTATOR_DIR1" );
                NUTATOR_DIR2 = aResources.getString( "CSecRotaryAxis.NUTATOR_DIR2" );
                // The axis names and the A+ direction text are read from CPrimRotaryAxis keys, so
                // both sections share one translation.
                XROTARY = aResources.getString( "CPrimRotaryAxis.XROTARY" );
                YROTARY = aResources.getString( "CPrimRotaryAxis.YROTARY" );
                ZROTARY = aResources.getString( "CPrimRotaryAxis.ZROTARY" );
                HEAD_POS = aResources.getString( "CSecRotaryAxis.HEAD_POS" );
                HEAD_POS1 = aResources.getString( "CSecRotaryAxis.HEAD_POS1" );
                HEAD_POS2 = aResources.getString( "CSecRotaryAxis.HEAD_POS2" );
                HEAD_POS3 = aResources.getString( "CSecRotaryAxis.HEAD_POS3" );
                NUTATOR_DIRAP = aResources.getString( "CPrimRotaryAxis.NUTATOR_DIRAP" );
                NUTATOR_DIRAP2 = aResources.getString( "CSecRotaryAxis.NUTATOR_DIRAP2" );
                NUTATOR_DIRAN = aResources.getString( "CSecRotaryAxis.NUTATOR_DIRAN" );
                NUTATOR_DIRBP = aResources.getString( "CSecRotaryAxis.NUTATOR_DIRBP" );
                NUTATOR_DIRBP2 = aResources.getString( "CSecRotaryAxis.NUTATOR_DIRBP2" );
                NUTATOR_DIRBN = aResources.getString( "CSecRotaryAxis.NUTATOR_DIRBN" );
                NUTATOR_DIRA = aResources.getString( "CSecRotaryAxis.NUTATOR_DIRA" );
                NUTATOR_DIRB = aResources.getString( "CSecRotaryAxis.NUTATOR_DIRB" );
                ENABLE_CALC = aResources.getString( "CSecRotaryAxis.ENABLE_CALC" );
                NUTATOR_SKIP = aResources.getString( "CSecRotaryAxis.NUTATOR_SKIP" );
            }
            catch ( Exception e ) {
            }
        }
    }

    protected void writeHTMLFile() {
        // Write section header
        writeSubSectionHeader( SEC_HEADER );
        super.writeHTMLFile();
    }

    protected void writePDFFile() {
    }

    protected void writeTextFile() {
        // A blank line separates this section from the preceding text in the output.
        itsWriter.println( "" );
        writeSubSectionHeader( SEC_HEADER );
        super.writeTextFile();
    }
}
