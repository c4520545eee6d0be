/*
 * Reads machine-configuration settings from an option file and writes them as a report section of
 * rows, each row holding a label, a value and the source index it came from. processSection first
 * sets itsMillType and itsPrimAxis, then runs the determine methods, which turn raw integer and
 * double entries into display strings stored in instance fields. It then emits up to two blocks
 * through the CBaseSection base: an optional one-row output-method block (itsCt 0) and an 18-row
 * primary-rotary-axis block (itsCt 1). For each block it rebuilds the parallel key, value and
 * commons arrays, which must agree index by index. The labels and choice strings are static and
 * may be replaced from a resource bundle when any instance is constructed.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.io.PrintWriter;
import java.util.ResourceBundle;

/** CPrimRotaryAxis
*/
public class CPrimRotaryAxis extends CBaseSection
{
    /**
     * Row count of the primary-rotary-axis block; populateKeyArray, populateValueArray and
     * populateCommonsArray each fill indices 0 to 17, so changing it means changing all three.
     */
    static final int ITEMS = 18;
    /**
     * Labels share one padded width. Because they are static, setupResourceFiles overwrites them
     * for every instance, not only the one being built.
     */
    private static String HEADER = "********************* MACHINE CONFIGURATION ********************";
    private static String PRIM_HEADER = "*** PRIMARY ROTARY AXIS***";
    private static String MISC_HEADER = "*** OUTPUT METHOD ***";
    private static String PRIMAXIS = "PRIMARY ROTARY AXIS:   ";
    private static String EIA = "EIA STANDARD:          ";
    private static String TOOLAXIS = "TOOL AXIS 0,0,1=0:     ";
    private static String CLW_NORM = "CLW ALONG NORMAL:      ";
    private static String DEFAULT_DIR = "DEFAULT DIR. CLW:      ";
    private static String REPOS_C = "REPOS. C-AXIS TO 0:    ";
    private static String ROTARY_RES = "ROTARY RESOLUTION:     ";
    private static String PIVOT_DIST = "PIVOT DISTANCE:        ";
    private static String ROTARY_TYPE = "ROTARY AXIS TYPE:      ";
    private static String NEG360 = "NEG. 360 CONTOUR:      ";
    private static String OUTPUT_CODE = "OUTPUT G0 / G1 CODES:  ";
    private static String MINFEED = "MIN FEEDRATE:          ";
    private static String MAXFEED = "MAX FEEDRATE:          ";
    private static String RAPID = "RAPID RATE:            ";
    private static String INDEX = "ONLY CAPABLE OF IND:   ";
    private static String FACES = "FACES POS DIRECTION:   ";
    private static String VELOCITY = "VELOCITY PERCENT:      ";
    private static String RADIAL_AXIS = "RADIAL AXIS:           ";
    private static String FEEDCALC = "FEEDRATE CALC:         ";
    private static String OUTPUT = "OUTPUT METHOD:         ";

    // choices
    private static String FEEDCALC1 = "Use normal FEDRATE              ";
    /**
     * The choice strings are padded to a common width; each one is picked by a determine method
     * from a raw option value.
     */
    private static String FEEDCALC2 = "Use FEDRAT formula              ";
    /**
     * ROTARY_TYPE1 to ROTARY_TYPE4 correspond to the values 0 to 3 read in determineAxisType.
     */
    private static String ROTARY_TYPE1 = "0 & 359.99 ... +/- indicate dir ";
    private static String ROTARY_TYPE2 = "-n & +n; n=max depart of rotary ";
    private static String ROTARY_TYPE3 = "-359.99 and 359.99              ";
    private static String ROTARY_TYPE4 = "0 & 359.99; ctrller short path  ";
    private static String XROTARY = "X - Axis                        ";
    private static String YROTARY = "Y - Axis                        ";
    private static String ZROTARY = "Z - Axis                        ";
    /**
     * OUTPUT1 to OUTPUT10 are chosen in determineOutputMethod from codes that are not in numeric
     * order, so OUTPUT3 comes from 211 and OUTPUT4 from 210.
     */
    private static String OUTPUT1 = "Default                         ";
    private static String OUTPUT2 = "Gantry                          ";
    private static String OUTPUT3 = "Positive - both tool len, offset";
    private static String OUTPUT4 = "Positive - tool length only     ";
    private static String OUTPUT5 = "Positive, pivot distance only   ";
    private static String OUTPUT6 = "Negative - both tool len, offset";
    private static String OUTPUT7 = "Negative - tool length only     ";
    private static String OUTPUT8 = "Negative, pivot distance only   ";
    private static String OUTPUT9 = "Other, output Input/CL & ABC    ";
    private static String OUTPUT10 = "Other, output Input/CL & IJK    ";
    
    /**
     * Display strings set by the determine methods and copied into itsValues by
     * populateValueArray. Each must be assigned before that copy, or the row shows null.
     */
    private String itsOutput;
    private String itsPrimAxisStr;
    private String itsPrimEIA;
    private String itsToolAxis;
    private String itsCLW;
    private String itsDefaultDir;
    private String itsRepos;
    private String itsRotRes;
    private String itsPivotDist;
    private String itsRotaryType;
    private String itsIndex;
    private String itsMinFeed;
    private String itsMaxFeed;
    private String itsRapid;
    private String itsFaces;
    private String itsVelocity;
    private String itsRadialAxis;
    private String itsFeedCalc;
    private String itsOutputGCode;
    private String itsNeg360;

    /**
     * Read from integer entry 2089 at the start of processSection; most branches below test it,
     * with 6 and 1 handled specially in several places.
     */
    private int itsMillType;
    /**
     * Read from entry 2453 when itsMillType is 6, otherwise from 2078. determineFaces,
     * determineToolAxis and determineReposC depend on it, so it must be set before they run.
     */
    private int itsPrimAxis;
    // 0 = output method block, 1 = primary rotary axis block
    private int itsCt;

/** CPrimRotaryAxis constructor
*/
public CPrimRotaryAxis(int theFmt, CBaseOptFile theOptFile, PrintWriter theWriter)
{
    // The fields assigned here are inherited from CBaseSection. The type read here is later tested
    // against 2 to decide whether the output-method block is written.
    itsFormat = theFmt;
    itsOptFile = theOptFile;
    itsType = itsOptFile.getType_Specific();
    itsWriter = theWriter;
    // Runs last, so the static labels may be replaced before processSection uses them.
    setupResourceFiles();
}
/** determineAxisType method
*/
private void determineAxisType()
{
    int aVal;
    
    // Two-step lookup: the value stored at 2453 or 2078 is used as an offset into a further entry.
    // For example, if entry 2078 holds 3, the value is read from integer entry 3 + 2089 = 2092.
    if (itsMillType == 6)
        aVal = itsOptFile.getIntcomValue( itsOptFile.getIntcomValue(2453) + 2086 );
    else
        aVal = itsOptFile.getIntcomValue( itsOptFile.getIntcomValue(2078) + 2089 );

    // There is no default branch, so a value outside 0 to 3 leaves itsRotaryType unchanged, which
    // is null if it was never set before.
    switch (aVal)
    {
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
/** determineCLWNormal method
*/
private void determineCLWNormal()
{
    // The double is truncated to int before the comparison, so a stored 1.7 also counts as YES.
    if ((int)itsOptFile.getDblcomValue(447) == 1)
        itsCLW = CBaseSection.YES;
    else
        itsCLW = CBaseSection.NO;
}
/** determineContouring method
*/
private void determineContouring()
{
    if (itsOptFile.getIntcomValue(2706) == 1)
        itsNeg360 = CBaseSection.YES;
    else
        itsNeg360 = CBaseSection.NO;
    if (itsOptFile.getIntcomValue(4657) == 1)
        itsOutputGCode = CBaseSection.YES;
    else
        itsOutputGCode = CBaseSection.NO;
    
    // Only mill type 1 reports an indexing answer. Every other type shows NA for this row.
    if (itsMillType == 1)
    {
        if (itsOptFile.getIntcomValue(2453) == 1)
            itsIndex = CBaseSection.YES;
        else
            itsIndex = CBaseSection.NO;
    }
    else
        itsIndex = CBaseSection.NA;

    switch (itsMillType)
    {
        // For mill type 1 with indexing on, both feed limits are NA. Otherwise they come from
        // entries 116 and 122 past the offset held in 2078. For example, with an offset of 3, the
        // limits are read from doubles 119 and 125.
        case 1:            
            if (itsOptFile.getIntcomValue(2453) == 1)
            {
                itsMinFeed = CBaseSection.NA;
                itsMaxFeed = CBaseSection.NA;
            }
            else
            {
                itsMinFeed = getDblcomString(itsOptFile.getIntcomValue(2078) + 116,true);
                itsMaxFeed = getDblcomString(itsOptFile.getIntcomValue(2078) + 122,true);
            }
            break;
        // Mill type 6 takes its offset from 2453 and uses 113 and 119 instead.
        // populateCommonsArray mirrors these sums for rows 12 and 13.
        case 6:
            itsMinFeed = getDblcomString(itsOptFile.getIntcomValue(2453) + 113,true);
            itsMaxFeed = getDblcomString(itsOptFile.getIntcomValue(2453) + 119,true);
            break;
        default:
        	itsMinFeed = getDblcomString(itsOptFile.getIntcomValue(2078)+116, true);
        	itsMaxFeed = getDblcomString(itsOptFile.getIntcomValue(2078)+122, true);
        	break;
    }

    // The feed-calculation choice and the velocity from double 88 apply only to mill type 6; every
    // other type shows NA.
    if (itsMillType == 6)
    {
        if (itsOptFile.getIntcomValue(1895) == 0)
            itsFeedCalc = FEEDCALC1;
        else
            itsFeedCalc = FEEDCALC2;
        itsVelocity = getDblcomString(88,true);
    }
    else
    {
        itsFeedCalc = CBaseSection.NA;
        itsVelocity = CBaseSection.NA;
    }
}
/** determineDefaultDirCLW method
*/
private void determineDefaultDirCLW()
{
    if ((int)itsOptFile.getDblcomValue(445) == 1)
        itsDefaultDir = CBaseSection.YES;
    else
        itsDefaultDir = CBaseSection.NO;
}
/** determineEIA method
*/
private void determineEIA()
{
    if ((int)itsOptFile.getDblcomValue(652) == 1)
        itsPrimEIA = CBaseSection.YES;
    else
        itsPrimEIA = CBaseSection.NO;
}
/** determineFaces method
*/
private void determineFaces()
{
    // Types 1 and 6 always test double 640. Types 0, 2 and 5 always show NA. Any other type shows
    // NA only when itsPrimAxis is 3 and tests 640 otherwise.
    switch (itsMillType)
    {
        case 1:
        case 6:
            // Exact floating-point comparison: only a stored 1.0 gives YES, unlike the truncating
            // checks elsewhere.
            if (itsOptFile.getDblcomValue(640) == 1.0)
                itsFaces = CBaseSection.YES;
            else
                itsFaces = CBaseSection.NO;
            break;
        case 0:
        case 2:
        case 5:
            itsFaces = CBaseSection.NA;
            break;
        default:
            if (itsPrimAxis == 3)
                itsFaces = CBaseSection.NA;
            else
            {
                if (itsOptFile.getDblcomValue(640) == 1.0)
                    itsFaces = CBaseSection.YES;
                else
                    itsFaces = CBaseSection.NO;
            }
            break;
    }
}
/** determineIndexing method
*/
private void determineIndexing()
{
    // Uses the same offset scheme as the feed limits. With an offset of 3 in 2078, the rapid rate
    // is read from double 112, which matches row 17 of populateCommonsArray.
    if (itsMillType == 6)
        itsRapid = getDblcomString(itsOptFile.getIntcomValue(2453) + 106,true);
    else
        itsRapid = getDblcomString(itsOptFile.getIntcomValue(2078) + 109,true);
}
/** determineOutputMethod method
*/
private void determineOutputMethod()
{
    // Codes 0, 72 and any code not listed all give OUTPUT1, so an unknown code never leaves
    // itsOutput null.
    int aVal = itsOptFile.getIntcomValue(1510);
    
    switch(aVal)
    {
        case 0:
        case 72:    itsOutput = OUTPUT1; break;
        case 1:        itsOutput = OUTPUT2; break;
        case 201:    itsOutput = OUTPUT5; break;
        case 202:    itsOutput = OUTPUT8; break;
        case 210:    itsOutput = OUTPUT4; break;
        case 211:    itsOutput = OUTPUT3; break;
        case 220:    itsOutput = OUTPUT7; break;
        case 222:    itsOutput = OUTPUT6; break;
        case 301:    itsOutput = OUTPUT9; break;
        case 302:    itsOutput = OUTPUT10; break;
        default:    itsOutput = OUTPUT1; break;
    }
}
/** determinePrimaryAxis method
*/
private void determinePrimaryAxis()
{
    switch (itsMillType)
    {
        case 6:
            // For mill type 6, itsPrimAxis (from 2453) maps 4 to X, 5 to Y and anything else to Z.
            // The radial axis is set only on this branch.
            switch (itsPrimAxis)
            {
                case 4:
                    itsPrimAxisStr = XROTARY;
                    break;
                case 5:
                    itsPrimAxisStr = YROTARY;
                    break;
                default:
                    itsPrimAxisStr = ZROTARY;
                    break;
            }
            switch (itsOptFile.getIntcomValue(2452))
            {
                case 1:
                    itsRadialAxis = XROTARY;
                    break;
                case 2:
                    itsRadialAxis = YROTARY;
                    break;
                default:
                    itsRadialAxis = ZROTARY;
                    break;
            }
            break;
        // Mill type 0 sets only the NA primary-axis string and leaves itsPrimAxis as
        // processSection set it.
        case 0:
            itsPrimAxisStr = CBaseSection.NA;
            break;
        default:
            // Re-reads 2078, the same entry processSection already used for non-6 types. Here 2
            // maps to Y, 3 to Z and anything else, including 1, to X.
            itsPrimAxis = itsOptFile.getIntcomValue(2078);
		    switch (itsPrimAxis)
			{
			case 2:
				itsPrimAxisStr = YROTARY;
				break;
			case 3:
				itsPrimAxisStr = ZROTARY;
				break;
			default:
				itsPrimAxisStr = XROTARY;
				break;
			}
            break;
    }
}
/** determineReposC method
*/
private void determineReposC()
{
    // Only mill types 3, 4 and 5 can report repositioning. Among those, only itsPrimAxis 3 does,
    // and integer 2094 equal to 2 gives NO while any other value gives YES.
    if (itsMillType != 3 && itsMillType != 4 &&
        itsMillType != 5)
        itsRepos = CBaseSection.NA;
    else
    {
        if (itsPrimAxis == 3)
        {
            if (itsOptFile.getIntcomValue(2094) == 2)
                itsRepos = CBaseSection.NO;
            else
                itsRepos = CBaseSection.YES;
        }
        else
            itsRepos = CBaseSection.NA;
    }
}
/** determineRotResPivotDist method
*/
private void determineRotResPivotDist()
{
    // Rotary resolution is read for every mill type. Pivot distance comes from double 635 only for
    // mill type 2.
    itsRotRes = getDblcomString(446,true);
    if (itsMillType == 2)
        itsPivotDist = getDblcomString(635,true);
    else
        itsPivotDist = CBaseSection.NA;
}
/** determineToolAxis method
*/
private void determineToolAxis()
{
    // The tool-axis row applies only when itsPrimAxis is 1, which depends on the mill type through
    // processSection.
    if (itsPrimAxis == 1)
    {
        if (itsOptFile.getIntcomValue(2097) == 1)
            itsToolAxis = CBaseSection.YES;
        else
            itsToolAxis = CBaseSection.NO;
    }
    else
        itsToolAxis = CBaseSection.NA;
}
/** populateCommonsArray method
*/
protected void populateCommonsArray()
{
    if (itsCt == 0)
        itsCommons[0] = "(I-1510)";
    else
    {
        // Row 0 names whichever entry itsPrimAxis was read from, following the same mill-type-6
        // test as processSection.
        if (itsMillType == 6)
            itsCommons[0] = "(I-2453)";
        else
            itsCommons[0] = "(I-2078)";
        itsCommons[1] = "(D-0652)";
        itsCommons[2] = "(I-2097)";
        itsCommons[3] = "(D-0640)";
        itsCommons[4] = "(D-0447)";
        itsCommons[5] = "(D-0445)";
        itsCommons[6] = "(I-2094)";
        itsCommons[7] = "(D-0446)";
        itsCommons[8] = "(D-0635)";
        itsCommons[9] = "(I-2706)";
        itsCommons[10] = "(I-4657)";
        itsCommons[11] = "(I-2453)";
        if (itsMillType == 6)
        {
            // A computed index is prefixed with 0. For example, an offset of 3 plus 113 gives
            // "(D-0116)". A four-digit result would gain a fifth digit, such as "(D-01000)".
            itsCommons[12] = "(D-0" + (itsOptFile.getIntcomValue(2453) + 113) + ")";
            itsCommons[13] = "(D-0" + (itsOptFile.getIntcomValue(2453) + 119) + ")";
        }
        else
        {
            itsCommons[12] = "(D-0" + (itsOptFile.getIntcomValue(2078) + 116) + ")";
            itsCommons[13] = "(D-0" + (itsOptFile.getIntcomValue(2078) + 122) + ")";
        }
        itsCommons[14] = "(I-1895)";
        itsCommons[15] = "(D-0088)";
        if (itsMillType == 6)
        {
            // Rows 16 and 17 repeat the offset sums from determineAxisType and determineIndexing.
            // Any change to those reads must be mirrored here.
            itsCommons[16] = "(I-" + (itsOptFile.getIntcomValue(2453) + 2086) + ")";
            itsCommons[17] = "(D-0" + (itsOptFile.getIntcomValue(2453) + 106) + ")";
        }
        else
        {
            itsCommons[16] = "(I-" + (itsOptFile.getIntcomValue(2078) + 2089) + ")";
            itsCommons[17] = "(D-0" + (itsOptFile.getIntcomValue(2078) + 109) + ")";
        }
    }
}
/** populateKeyArray method
*/
protected void populateKeyArray()
{
    // The key order here fixes the row order of the report. Each index must line up with the same
    // index in populateValueArray and populateCommonsArray.
    if (itsCt == 0)
        itsKeys[0] = OUTPUT;
    else
    {
        itsKeys[0] = PRIMAXIS;
        itsKeys[1] = EIA;
        itsKeys[2] = TOOLAXIS;
        itsKeys[3] = FACES;
        itsKeys[4] = CLW_NORM;
        itsKeys[5] = DEFAULT_DIR;
        itsKeys[6] = REPOS_C;
        itsKeys[7] = ROTARY_RES;
        itsKeys[8] = PIVOT_DIST;
        itsKeys[9] = NEG360;
        itsKeys[10] = OUTPUT_CODE;
        itsKeys[11] = INDEX;
        itsKeys[12] = MINFEED;
        itsKeys[13] = MAXFEED;
        itsKeys[14] = FEEDCALC;
        itsKeys[15] = VELOCITY;
        itsKeys[16] = ROTARY_TYPE;
        itsKeys[17] = RAPID;
    }
}
/** populateValueArray method
*/
protected void populateValueArray()
{
    // Copies the strings computed earlier; nothing is derived here, so the determine methods must
    // have run first.
    if (itsCt == 0)
        itsValues[0] = itsOutput;
    else
    {
        itsValues[0] = itsPrimAxisStr;
        itsValues[1] = itsPrimEIA;
        itsValues[2] = itsToolAxis;
        itsValues[3] = itsFaces;
        itsValues[4] = itsCLW;
        itsValues[5] = itsDefaultDir;
        itsValues[6] = itsRepos;
        itsValues[7] = itsRotRes;
        itsValues[8] = itsPivotDist;
        itsValues[9] = itsNeg360;
        itsValues[10] = itsOutputGCode;
        itsValues[11] = itsIndex;
        itsValues[12] = itsMinFeed;
        itsValues[13] = itsMaxFeed;
        itsValues[14] = itsFeedCalc;
        itsValues[15] = itsVelocity;
        itsValues[16] = itsRotaryType;
        itsValues[17] = itsRapid;
    }
}
/** processSection method
*/
public void processSection()
{
    // Starting at 0 makes the first populate calls and the subheader refer to the output-method
    // block when it is written.
    itsCt = 0;
    itsMillType = itsOptFile.getIntcomValue(2089);
    if (itsMillType == 6)
        itsPrimAxis = itsOptFile.getIntcomValue(2453);
    else
        itsPrimAxis = itsOptFile.getIntcomValue(2078);
    // The order matters only through itsPrimAxis: it is set just above, before
    // determinePrimaryAxis and the methods that test it. determineOutputMethod runs later and only
    // when its block is written.
    determinePrimaryAxis();
    determineEIA();
    determineFaces();
    determineDefaultDirCLW();
    determineToolAxis();
    determineCLWNormal();
    determineReposC();
    determineRotResPivotDist();
    determineContouring();
    determineAxisType();
    determineIndexing();
    itsHeader = HEADER;
    // The section header is written once, before either block.
    writeSectionHeader("MachineConfig");
    // The output-method block is written only when the type from getType_Specific is 2 and the
    // mill type is neither 0 nor 6. Otherwise only the 18-row block appears.
    if ((itsType == 2) && (itsMillType != 0) &&
        (itsMillType != 6))
    {
        determineOutputMethod();
        // Fresh arrays of one element, so only index 0 is filled by the itsCt 0 branches.
        itsArraySize = 1;
        itsKeys = new String[itsArraySize];
        itsValues = new String[itsArraySize];
        itsCommons = new String[itsArraySize];
        populateKeyArray();
        populateValueArray();
        populateCommonsArray();
        super.processSection();
    }
    // Switching to 1 before repopulating makes the populate methods and the subheader choice in
    // writeTextFile and writeHTMLFile use the primary-axis rows.
    itsCt = 1;
    itsArraySize = ITEMS;
    itsKeys = new String[itsArraySize];
    itsValues = new String[itsArraySize];
    itsCommons = new String[itsArraySize];
    populateKeyArray();
    populateValueArray();
    populateCommonsArray();
    super.processSection();
}
/** setupResourceFiles method
*/
private void setupResourceFiles()
{
    // A null bundle keeps every built-in default.
    ResourceBundle aResources = ResourceManager.getResources_Spec();
    
    if (aResources == null)
        return;

    try
    {
        // getString throws on a missing key. The empty catch then ends the loading, so entries
        // assigned before the failure keep the bundle text and later ones keep their defaults.
        // MISC_HEADER is never loaded and always keeps its default.
        HEADER = aResources.getString("CPrimRotaryAxis.HEADER");
        PRIM_HEADER = aResources.getString("CPrimRotaryAxis.PRIM_HEADER");
        PRIMAXIS = aResources.getString("CPrimRotaryAxis.PRIMAXIS");
        EIA = aResources.getString("CPrimRotaryAxis.EIA");
        TOOLAXIS = aResources.getString("CPrimRotaryAxis.TOOLAXIS");
        CLW_NORM = aResources.getString("CPrimRotaryAxis.CLW_NORM");
        DEFAULT_DIR = aResources.getString("CPrimRotaryAxis.DEFAULT_DIR");
        REPOS_C = aResources.getString("CPrimRotaryAxis.REPOS_C");
        ROTARY_RES = aResources.getString("CPrimRotaryAxis.ROTARY_RES");
        PIVOT_DIST = aResources.getString("CPrimRotaryAxis.PIVOT_DIST");
        ROTARY_TYPE = aResources.getString("CPrimRotaryAxis.ROTARY_TYPE");
        NEG360 = aResources.getString("CPrimRotaryAxis.NEG360");
        MINFEED = aResources.getString("CPrimRotaryAxis.MINFEED");
        MAXFEED = aResources.getString("CPrimRotaryAxis.MAXFEED");
        RAPID = aResources.getString("CPrimRotaryAxis.RAPID");
        INDEX = aResources.getString("CPrimRotaryAxis.INDEX");
        FACES = aResources.getString("CPrimRotaryAxis.FACES");
        VELOCITY = aResources.getString("CPrimRotaryAxis.VELOCITY");
        RADIAL_AXIS = aResources.getString("CPrimRotaryAxis.RADIAL_AXIS");
        FEEDCALC = aResources.getString("CPrimRotaryAxis.FEEDCALC");
        FEEDCALC1 = aResources.getString("CPrimRotaryAxis.FEEDCALC1");
        FEEDCALC2 = aResources.getString("CPrimRotaryAxis.FEEDCALC2");
        ROTARY_TYPE1 = aResources.getString("CPrimRotaryAxis.ROTARY_TYPE1");
        ROTARY_TYPE2 = aResources.getString("CPrimRotaryAxis.ROTARY_TYPE2");
        ROTARY_TYPE3 = aResources.getString("CPrimRotaryAxis.ROTARY_TYPE3");
        ROTARY_TYPE4 = aResources.getString("CPrimRotaryAxis.ROTARY_TYPE4");
        XROTARY = aResources.getString("CPrimRotaryAxis.XROTARY");
        YROTARY = aResources.getString("CPrimRotaryAxis.YROTARY");
        ZROTARY = aResources.getString("CPrimRotaryAxis.ZROTARY");
        OUTPUT = aResources.getString("CPrimRotaryAxis.OUTPUT");
        OUTPUT1 = aResources.getString("CPrimRotaryAxis.OUTPUT1");
        OUTPUT2 = aResources.getString("CPrimRotaryAxis.OUTPUT2");
        OUTPUT3 = aResources.getString("CPrimRotaryAxis.OUTPUT3");
        OUTPUT4 = aResources.getString("CPrimRotaryAxis.OUTPUT4");
        OUTPUT5 = aResources.getString("CPrimRotaryAxis.OUTPUT5");
        OUTPUT6 = aResources.getString("CPrimRotaryAxis.OUTPUT6");
        OUTPUT7 = aResources.getString("CPrimRotaryAxis.OUTPUT7");
        OUTPUT8 = aResources.getString("CPrimRotaryAxis.OUTPUT8");
        OUTPUT9 = aResources.getString("CPrimRotaryAxis.OUTPUT9");
        OUTPUT10 = aResources.getString("CPrimRotaryAxis.OUTPUT10");
        OUTPUT_CODE = aResources.getString("CPrimRotaryAxis.OUTPUT_CODE");
    }
    catch (Exception e)
    {
    }
}
/** writeHTMLFile method
*/
protected void writeHTMLFile()
{
    // The subheader depends on itsCt, so itsCt must be set before super.processSection runs for
    // each block.
    if (itsCt == 0)
        writeSubSectionHeader(MISC_HEADER);
    else
        writeSubSectionHeader(PRIM_HEADER);
    super.writeHTMLFile();
}
/** writePDFFile method
*/
protected void writePDFFile()
{
}
/** writeTextFile method
*/
protected void writeTextFile()
{
    // Same subheader choice as the HTML path, based on the current block number.
    if (itsCt == 0)
        writeSubSectionHeader(MISC_HEADER);
    else
        writeSubSectionHeader(PRIM_HEADER);
    super.writeTextFile();
}
}
