/*
 * Builds and edits the mill address register: the list of address items (letter, block position,
 * format and spec) that an options file describes, kept in the inherited itsAddresses list.
 * initRegisterItems reads intcom values from a CBaseOptFile and creates 26 fixed items, then 26
 * variable items numbered 27 to 52, among them the A, B, C, F, S, X, Y and Z verification items.
 * saveRegisterData writes an edited item back to the intcom slot it was read from. changeMillType
 * applies a new mill type: it enables or disables the primary and secondary rotary items,
 * recomputes the slot indices itsJ1 to itsJ3 and the rotary titles, then re-links the verification
 * items to the axis items. Position 53 marks a disabled item throughout, and initRegisterItems
 * must run before the methods that read itsOptFile or the item list.
 */
package com.zalmezo.optfilegen;

import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.optionfiles.CBaseOptFile;

import java.util.ArrayList;
import java.util.ResourceBundle;

/**
 * Relies on inherited state and helpers from CBaseRegistry: itsAddresses, itsOptFile, itsTapeCt,
 * itsTotalWordCt, the rotary axis fields, and calls such as setupAddressItem, getItemByNbr,
 * moveAddress and sortAddresses.
 */
public class CMillRegistry extends CBaseRegistry {

    // constants used to designate verification alias items.
    // verification item values must be > 26.
    private static final int VER_FMT = 3333;    // default verification register format
    /**
     * Every moveAddress call in this class first sets the item's position to 999. VER_FMT (3333)
     * is the same value getDefaultFormat gives items 12 and 13, and the fallback format for
     * variable items that share the primary rotary letter.
     */
    private static final int NULLPOS = 999;     // sort position for inactive verify addresses
    /**
     * 98 and 99 are placeholder positions, not block positions. updateVerificationRelationships
     * puts the A, B or C verification item that shares the primary rotary letter at 98, and the
     * one sharing an enabled secondary letter at 99. setVerificationPos then looks for these
     * values and moves the item to a real position.
     */
    private static final int PRIMAXIS = 98;     // primary rotary axis designator
    // 	(primary rot. axis is used by 4 & 5 axis machines)
    private static final int SECAXIS = 99; 		// secondary  rotary axis designator
    //  (secondary rot. axis is used by 5 axis machines)
    private static final int A_VER = 27;        // A_axis verification item number
    private static final int B_VER = 28;        // B_axis verification item number
    private static final int C_VER = 29;        // C_axis verification item number
    private static final int F_VER = 32;        // Feedrate verification item number
    private static final int S_VER = 45;        // Spindle verification item number
    private static final int X_VER = 50;        // X_axis verification item number
    private static final int Y_VER = 51;        // Y_axis verification item number
    private static final int Z_VER = 52;        // Z_axis verification item number
    private static final int VER_SPEC = 0;      // default verification register spec.

    // mill type designators
    private static final int XAXIS_ROT = 1;
    /**
     * Compared with the mill type held in intcom 2089 or passed to changeMillType; types 0 and 7
     * are also handled in places but have no named constant here.
     */
    private static final int YAXIS_ROT = 2;
    private static final int ZAXIS_ROT = 3;
    private static final int XAXIS_ROTSEC = 4;
    private static final int YAXIS_ROTSEC = 5;
    private static final int ZAXIS_ROTSEC = 6;

    /**
     * Intcom slot indices, 1, 2 and 3 by default, through which the block positions of the primary
     * rotary item (12), the secondary rotary item (13) and Extra 7 (26) are read in
     * initRegisterItems and written in saveRegisterData, so both methods must see the same values.
     */
    private int itsJ1 = 1, itsJ2 = 2, itsJ3 = 3;
    /**
     * Descriptions picked by defineAxisRegisters and copied onto items 12 and 13 by
     * initRegisterItems; the changeMillType paths update these fields without touching existing
     * item descriptions.
     */
    private String itsPrimTitle;
    private String itsSecTitle;

    public CMillRegistry(int theGenType) {
        super(theGenType);
    }

    /**
     * Applies a new mill type to the already built item list. Items 12 and 13 are the primary and
     * secondary rotary items. The type chooses the helper that enables or disables them and
     * re-derives the axis slots; afterwards the verification items are re-linked and repositioned.
     * Requires initRegisterItems to have run, since getItemByNbr, itsOptFile and the verification
     * items all come from it.
     */
    public void changeMillType(int theType) {
        // initialize primary and secondary axis items
        CAddressItem aPrim = getItemByNbr(12);
        CAddressItem aSec = getItemByNbr(13);

        // update the rotary axis items for the new mill type
        switch (theType) {
            // Type 0 disables both rotary items; types 1 and 2 keep only the primary; types 3, 4
            // and 5 enable both; type 6 keeps only the primary and treats it as the live rotary
            // axis. Any other value, including 7, changes no rotary item, and only the
            // verification steps below run.
            case 0:
                updateMillNoAxes(theType, aPrim, aSec);
                break;
            case XAXIS_ROT:
            case YAXIS_ROT:
                updateMill4Axis(theType, aPrim, aSec);
                break;
            case ZAXIS_ROT:
            case XAXIS_ROTSEC:
            case YAXIS_ROTSEC:
                updateMill5Axis(theType, aPrim, aSec);
                break;
            case ZAXIS_ROTSEC:
                updateMill1Axis(theType, aPrim, aSec);
                break;
            default:
                break;
        }

        // The rotary letters and positions have just changed, so the verification items are
        // re-linked first. That call already runs setVerificationPos with the type stored in
        // intcom 2089, and the next line runs it again with theType.
        updateVerificationRelationships(false);
        setVerificationPos(theType);
    }

    /**
     * Sets itsPrimTitle, itsSecTitle and the slot indices itsJ1 and itsJ2 for a mill type, then
     * derives itsJ3. Titles come from the resource bundle when one is available, otherwise from
     * the fixed English strings. thePrimAxis becomes the J1 slot as given; for types 3 to 5
     * theSecAxis is shifted down by 3, so 4, 5 and 6 give 1, 2 and 3; theLiveAxis only matters for
     * type 6. Type 0 and values outside 0 to 7 leave itsJ1 and itsJ2 as they were, and values
     * outside 0 to 7 also leave the titles unchanged.
     */
    private void defineAxisRegisters(int theType, int thePrimAxis, int theSecAxis, int theLiveAxis) {
        // determine the global axis designations for this mill type
        ResourceBundle aResources = ResourceManager.getResources();
        switch (theType) {
            case 0:
                if (aResources != null) {
                    itsPrimTitle = aResources.getString("CAddressRegister_Mill.PrimAxisa");    //"Primary Rot. Axis";
                    itsSecTitle = aResources.getString("CAddressRegister_Mill.SecAxisa");    //"Secondary Rot. Axis";
                } else {
                    itsPrimTitle = "Primary Rot. Axis";
                    itsSecTitle = "Secondary Rot. Axis";
                }
                break;
            case XAXIS_ROT:
                if (aResources != null) {
                    itsPrimTitle = aResources.getString("CAddressRegister_Mill.PrimAxisb");    //"Rotary Table Axis";
                    itsSecTitle = aResources.getString("CAddressRegister_Mill.SecAxisa");    //"Secondary Rot. Axis";
                } else {
                    itsPrimTitle = "Rotary Table Axis";
                    itsSecTitle = "Secondary Rot. Axis";
                }
                // Types 1 and 2 take the secondary slot as the one after the primary, wrapping 3
                // back to 1: primary 1 gives J2 = 2, primary 3 gives (3 % 3) + 1 = 1.
                itsJ1 = thePrimAxis;
                itsJ2 = (itsJ1 % 3) + 1;
                break;
            case YAXIS_ROT:
                if (aResources != null) {
                    itsPrimTitle = aResources.getString("CAddressRegister_Mill.PrimAxisc");    //"Rotary Head Axis";
                    itsSecTitle = aResources.getString("CAddressRegister_Mill.SecAxisa");    //"Secondary Rot. Axis";
                } else {
                    itsPrimTitle = "Rotary Head Axis";
                    itsSecTitle = "Secondary Rot. Axis";
                }
                itsJ1 = thePrimAxis;
                itsJ2 = (itsJ1 % 3) + 1;
                break;
            case ZAXIS_ROT:
                if (aResources != null) {
                    itsPrimTitle = aResources.getString("CAddressRegister_Mill.PrimAxisc");    //"Rotary Head Axis";
                    itsSecTitle = aResources.getString("CAddressRegister_Mill.SecAxisa");    //"Secondary Rot. Axis";
                } else {
                    itsPrimTitle = "Rotary Head Axis";
                    itsSecTitle = "Secondary Rot. Axis";
                }
                itsJ1 = thePrimAxis;
                // Example for types 3 to 5: primary 1 and secondary code 6 give J1 = 1 and J2 = 3,
                // which leaves J3 = 2.
                itsJ2 = theSecAxis - 3;
                break;
            case XAXIS_ROTSEC:
                if (aResources != null) {
                    itsPrimTitle = aResources.getString("CAddressRegister_Mill.PrimAxisb");    //"Rotary Table Axis";
                    itsSecTitle = aResources.getString("CAddressRegister_Mill.SecAxisb");    //"Rotary Head Axis";
                } else {
                    itsPrimTitle = "Rotary Table Axis";
                    itsSecTitle = "Rotary Head Axis";
                }
                itsJ1 = thePrimAxis;
                itsJ2 = theSecAxis - 3;
                break;
            case YAXIS_ROTSEC:
                if (aResources != null) {
                    itsPrimTitle = aResources.getString("CAddressRegister_Mill.PrimAxisa");    //"Primary Rot. Axis";
                    itsSecTitle = aResources.getString("CAddressRegister_Mill.SecAxisa");    //"Secondary Rot. Axis";
                } else {
                    itsPrimTitle = "Primary Rot. Axis";
                    itsSecTitle = "Secondary Rot. Axis";
                }
                itsJ1 = thePrimAxis;
                itsJ2 = theSecAxis - 3;
                break;
            case ZAXIS_ROTSEC:
                if (aResources != null) {
                    itsPrimTitle = aResources.getString("CAddressRegister_Mill.PrimAxisa");    //"Primary Rot. Axis";
                    itsSecTitle = aResources.getString("CAddressRegister_Mill.SecAxisa");    //"Secondary Rot. Axis";
                } else {
                    itsPrimTitle = "Primary Rot. Axis";
                    itsSecTitle = "Secondary Rot. Axis";
                }
                // For type 6 both slots follow the live rotary axis code: 4 gives slots 1 and 2, 5
                // gives 2 and 3, 6 gives 3 and 1; any other code keeps the previous slots.
                if (theLiveAxis == 4) {
                    itsJ1 = 1;
                    itsJ2 = 2;
                } else if (theLiveAxis == 5) {
                    itsJ1 = 2;
                    itsJ2 = 3;
                } else if (theLiveAxis == 6) {
                    itsJ1 = 3;
                    itsJ2 = 1;
                }
                break;
            // Type 7 uses its own titles and always the first two slots.
            case 7:
                if (aResources != null) {
                    itsPrimTitle = aResources.getString("CAddressRegister_Mill.PrimAxisd");    //"Upper guide X-Axis";
                    itsSecTitle = aResources.getString("CAddressRegister_Mill.SecAxisc");    //"Upper guide Y-Axis";
                } else {
                    itsPrimTitle = "Upper guide X-Axis";
                    itsSecTitle = "Upper guide Y-Axis";
                }
                itsJ1 = 1;
                itsJ2 = 2;
                break;
        }
        // determine the tertiary axis (not used in most mill configurations)
        if (itsJ1 == 1) {
            // itsJ3 becomes the slot from 1 to 3 left over by itsJ1 and itsJ2; for example, J1 = 2
            // and J2 = 3 give J3 = 1. When J1 equals J2 the result still differs from both (1 and
            // 1 give 2), and a J1 other than 1 or 2 is treated like 3.
            if (itsJ2 == 2)
                itsJ3 = 3;
            else
                itsJ3 = 2;
        } else if (itsJ1 == 2) {
            if (itsJ2 == 1)
                itsJ3 = 3;
            else
                itsJ3 = 1;
        } else {
            if (itsJ2 == 1)
                itsJ3 = 2;
            else
                itsJ3 = 1;
        }
    }

    // derive the radial axis from the live rotary axis
    private void defineRadialAxis() {
        // Maps the live rotary axis code to itsRadialAxis: 4 and 6 give 2, 5 gives 1, and other
        // codes leave itsRadialAxis unchanged. Must run after itsLiveRotaryAxis is set, as
        // setPrimAxis and updateMill1Axis do.
        switch (itsLiveRotaryAxis) {
            case 4:
                itsRadialAxis = 2;
                break;
            case 5:
                itsRadialAxis = 1;
                break;
            case 6:
                itsRadialAxis = 2;
                break;
        }
    }

    // address item accesors
    public CAddressItem getAuxCode() {
        // initRegisterItems adds each fixed item at the list index one below its item number, so
        // index 18 holds item 19, the aux/M-code item. These getters read by index and return
        // whatever item sits there at the time.
        return (CAddressItem)itsAddresses.get(18);
    }

    // address item accesors
    public CAddressItem getCutComp() {
        // Index 16 was filled with item 17, the cutter compensation item, not the tool item at
        // index 15.
        return (CAddressItem)itsAddresses.get(16);
    }

    // address item accesors
    public CAddressItem getCycleCam() {
        // Index 10 is item 11, the cycle CAM item, whose position is read from intcom 17.
        return (CAddressItem)itsAddresses.get(10);
    }

    // address item accesors
    public CAddressItem getCycleDwell() {
        // Index 9 is item 10, the dwell item, positioned from intcom 12.
        return (CAddressItem)itsAddresses.get(9);
    }

    // address item accesors
    public CAddressItem getCycleRapid() {
        // Index 8 is item 9, the cycle rapid stop item, positioned from intcom 18.
        return (CAddressItem)itsAddresses.get(8);
    }

    /**
     * Format for fixed item numbers 1 to 26 (item numbers, not list indices); any other number
     * gets 24. Items 12 and 13 get 3333, the same value as VER_FMT.
     */
    protected int getDefaultFormat(int theItemIndicator) {
        int aFormat = 24;

        switch (theItemIndicator) {
            case 1:		// sequence number
                aFormat = 4040;
                break;
            case 2:		// prep functions
                aFormat = 2020;
                break;
            case 3:		// x axis
            case 4:		// y axis
            case 5:		// z axis
            case 6:		// x axis arc
            case 7:		// y axis arc
            case 8:		// z axis arc
            case 9:		// cycle rapid stop
                // Axis, arc and rapid stop items share 3443 with the cycle CAM item below.
                aFormat = 3443;
                break;
            case 10:	// cycle dwell
                aFormat = 2020;
                break;
            case 11:	// cycle cam
                aFormat = 3443;
                break;
            case 12:	// primary rot. axis
                aFormat = 3333;
                break;
            case 13:	// secondary rot. axis
                aFormat = 3333;
                break;
            case 14: 	// feedrate
                aFormat = 3342;
                break;
            case 15: 	// spindle
                aFormat = 4040;
                break;
            case 16: 	// tool value
                aFormat = 5050;
                break;
            case 17:	// cutter radius compensation
            case 18:	// tool length compensation
            case 19:	// miscellaneous
                aFormat = 2020;
                break;
            case 20:	// extra 1 - 7
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
                aFormat = 2020;
                break;
        }
        return (aFormat);
    }

    /**
     * Spec for fixed item numbers 1 to 26; any other number keeps 1100. Spec 1 goes to the axis,
     * arc, cycle rapid, cycle CAM, rotary and feed items, 64 to dwell, and 100 to all the rest.
     */
    protected int getDefaultSpec(int theItemIndicator) {
        int aSpec = 1100;

        switch (theItemIndicator) {
            case 1:		// sequence number
                aSpec = 100;
                break;
            case 2:		// prep functions
                aSpec = 100;
                break;
            case 3:		// x axis
            case 4:		// y axis
            case 5:		// z axis
            case 6:		// x axis arc
            case 7:		// y axis arc
            case 8:		// z axis arc
            case 9:		// cycle rapid stop
                aSpec = 1;
                break;
            case 10:	// cycle dwell
                aSpec = 64;
                break;
            case 11:	// cycle cam
            case 12:	// primary rot. axis
            case 13:	// secondary rot. axis
            case 14: 	// feed
                aSpec = 1;
                break;
            case 15: 	// spindle
            case 16: 	// tool value
            case 17:	// cutter radius compensation
            case 18:	// tool length compensation
            case 19:	// miscellaneous
                aSpec = 100;
                break;
            case 20:	// extra 1 - 7
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
                aSpec = 100;
                break;
        }
        return (aSpec);
    }

    // address item accesors
    public CAddressItem getExtra1() {
        // Extra items 20 to 26 sit at indices 19 to 25.
        return (CAddressItem)itsAddresses.get(19);
    }

    // address item accesors
    public CAddressItem getExtra2() {
        return (CAddressItem)itsAddresses.get(20);
    }

    // address item accesors
    public CAddressItem getExtra3() {
        return (CAddressItem)itsAddresses.get(21);
    }

    // address item accesors
    public CAddressItem getExtra4() {
        return (CAddressItem)itsAddresses.get(22);
    }

    // address item accesors
    public CAddressItem getExtra5() {
        return (CAddressItem)itsAddresses.get(23);
    }

    // address item accesors
    public CAddressItem getExtra6() {
        return (CAddressItem)itsAddresses.get(24);
    }

    // address item accesors
    public CAddressItem getExtra7() {
        return (CAddressItem)itsAddresses.get(25);
    }

    // address item accesors
    public CAddressItem getFeedrate() {
        // Index 13 is item 14, the feedrate item; updateVerificationRelationships copies its
        // letter to the F verification item.
        return (CAddressItem)itsAddresses.get(13);
    }

    // address item accesors
    public CAddressItem getPrepFunc() {
        return (CAddressItem)itsAddresses.get(1);
    }

    public int getPrimFormat() {
        // Format of item 12 as captured in initRegisterItems; neither saveRegisterData nor
        // changeMillType refreshes it.
        return (itsPrimFmt);
    }

    // address item accesors
    public CAddressItem getPrimRot() {
        // Index 11 is item 12, the primary rotary item; setVerificationPos compares its position
        // with the secondary's.
        return (CAddressItem)itsAddresses.get(11);
    }

    public int getSecFormat() {
        // Format of item 13 as captured in initRegisterItems.
        return (itsSecFmt);
    }

    // address item accesors
    public CAddressItem getSecRot() {
        // Index 12 is item 13, the secondary rotary item.
        return (CAddressItem)itsAddresses.get(12);
    }

    public int getSecondaryAxisValue() {
        // Starts as intcom 2082 in initRegisterItems; setSecAxis replaces it only when the
        // secondary letter had to move off the primary's letter.
        return itsSecRotaryAxis;
    }

    // address item accesors
    public CAddressItem getSeqNbr() {
        // Index 0 is item 1, the sequence number item.
        return (CAddressItem)itsAddresses.get(0);
    }

    // address item accesors
    public CAddressItem getSpindle() {
        return (CAddressItem)itsAddresses.get(14);
    }

    // address item accesors
    public CAddressItem getTool() {
        return (CAddressItem)itsAddresses.get(15);
    }

    // address item accesors
    public CAddressItem getToolComp() {
        return (CAddressItem)itsAddresses.get(17);
    }

    // address item accesors
    public CAddressItem getXAxis() {
        // Index 2 is item 3; updateVerificationRelationships mirrors its letter and disabled state
        // onto the X verification item, number 50.
        return (CAddressItem)itsAddresses.get(2);
    }

    // address item accesors
    public CAddressItem getXAxisArc() {
        return (CAddressItem)itsAddresses.get(5);
    }

    public int getXFormat() {
        // Captured at init, like the Y and Z formats, and not updated by later edits.
        return (itsXFmt);
    }

    // address item accesors
    public CAddressItem getYAxis() {
        return (CAddressItem)itsAddresses.get(3);
    }

    // address item accesors
    public CAddressItem getYAxisArc() {
        return (CAddressItem)itsAddresses.get(6);
    }

    public int getYFormat() {
        return (itsYFmt);
    }

    // address item accesors
    public CAddressItem getZAxis() {
        return (CAddressItem)itsAddresses.get(4);
    }

    // address item accesors
    public CAddressItem getZAxisArc() {
        return (CAddressItem)itsAddresses.get(7);
    }

    public int getZFormat() {
        return (itsZFmt);
    }

    /**
     * Rebuilds the whole item list from theOptFile, which is kept in itsOptFile for every later
     * read and write. Axis slots and titles are derived first, then the 26 fixed items are created
     * in item-number order so each lands at index number minus 1, then 26 variable items 27 to 52
     * follow. Letters of the feedrate, spindle and primary items are collected on the way to give
     * variable items a default format. Finally vector titles, dwell, cycle motion and verification
     * links are updated.
     */
    public void initRegisterItems(CBaseOptFile theOptFile) {
        String aLtr;
        String aPrimLtr;
        String aFeedrateLtr = "";
        String aSpindleLtr = "";
        CAddressItem aItem;

        // get options file, primary and secondary axis values
        itsOptFile = theOptFile;

        // Intcom 2078, 2082, 2453 and 2089 hold the primary axis, secondary axis, live axis and
        // mill type values that the axis slots depend on.
        int aPrimAxis = itsOptFile.getIntcomValue(2078);
        int aSecAxis = itsOptFile.getIntcomValue(2082);
        int aLiveAxis = itsOptFile.getIntcomValue(2453);
        int aMillType = itsOptFile.getIntcomValue(2089);
        itsSecRotaryAxis = aSecAxis;

        // Clearing first makes each add(k) below an append, so item k + 1 lands at index k.
        itsAddresses.clear();

        // get resources from the current locale
        ResourceBundle aResources = ResourceManager.getResources();

        // Must come before the rotary and Extra 7 items, which read itsJ1, itsJ2, itsJ3 and the
        // titles set here.
        defineAxisRegisters(aMillType, aPrimAxis, aSecAxis, aLiveAxis);

        // SEQ
        aItem = setupAddressItem(14, 1);
        if (aResources != null)
            aItem.setDesc(aResources.getString("CAddressRegister_Mill.SeqNbr"));
        else
            aItem.setDesc("Sequence Number");
        itsAddresses.add(0, aItem);

        // PREP
        aItem = setupAddressItem(7, 2);
        if (aResources != null)
            aItem.setDesc(aResources.getString("CAddressRegister_Mill.PrepFunc"));    //"Prep Function";
        else
            aItem.setDesc("Prep Functions");
        itsAddresses.add(1, aItem);


        // X
        aItem = setupAddressItem(24, 3);
        // Captured for getXFormat; later edits to the item's format do not update it.
        itsXFmt = aItem.getFormat();
        if (aResources != null)
            aItem.setDesc(aResources.getString("General.xAxis"));
        else
            aItem.setDesc("X - Axis");
        itsAddresses.add(2, aItem);


        // Y
        aItem = setupAddressItem(25, 4);
        itsYFmt = aItem.getFormat();
        if (aResources != null)
            aItem.setDesc(aResources.getString("General.yAxis"));
        else
            aItem.setDesc("Y - Axis");
        itsAddresses.add(3, aItem);


        // Z
        aItem = setupAddressItem(26, 5);
        itsZFmt = aItem.getFormat();
        if (aResources != null)
            aItem.setDesc(aResources.getString("General.zAxis"));
        else
            aItem.setDesc("Z - Axis");
        itsAddresses.add(4, aItem);


        // X Arc
        aItem = setupAddressItem(9, 6);
        if (aResources != null)
            aItem.setDesc(aResources.getString("CAddressRegister_Mill.XArc"));
        else
            aItem.setDesc("X - Axis Arc");
        itsAddresses.add(5, aItem);


        // Y Arc
        aItem = setupAddressItem(10, 7);
        if (aResources != null)
            aItem.setDesc(aResources.getString("CAddressRegister_Mill.YArc"));
        else
            aItem.setDesc("Y - Axis Arc");
        itsAddresses.add(6, aItem);


        // Z Arc
        aItem = setupAddressItem(11, 8);
        if (aResources != null)
            aItem.setDesc(aResources.getString("CAddressRegister_Mill.ZArc"));
        else
            aItem.setDesc("Z - Axis Arc");
        itsAddresses.add(7, aItem);


        // CYCLE RAPID STOP
        aItem = setupAddressItem(18, 9);
        if (aResources != null)
            aItem.setDesc(aResources.getString("CAddressRegister_Mill.CycleRapid"));    //"Cycle RAPID Stop";
        else
            aItem.setDesc("Cycle RAPID Stop");
        itsAddresses.add(8, aItem);

        // CYCLE DWELL
        aItem = setupAddressItem(12, 10);
        if (aResources != null)
            aItem.setDesc(aResources.getString("CAddressRegister_Mill.CycleDwell"));    //"Cycle DWELL";
        else
            aItem.setDesc("Cycle DWELL");
        itsAddresses.add(9, aItem);

        // CYCLE CAM
        aItem = setupAddressItem(17, 11);
        if (aResources != null)
            aItem.setDesc(aResources.getString("CAddressRegister_Mill.CycleCam"));    //"Cycle CAM";
        else
            aItem.setDesc("Cycle CAM");
        itsAddresses.add(10, aItem);


        // PRIM ROT AXIS
        aItem = setupAddressItem(itsJ1, 12);
        // The primary item has no resource key of its own; its description is the title chosen by
        // defineAxisRegisters, and its slot is itsJ1.
        aItem.setDesc(itsPrimTitle);
        itsPrimFmt = aItem.getFormat();
        // Kept so variable items with this letter can get a default format.
        aPrimLtr = aItem.getLetter();
        itsAddresses.add(11, aItem);

        // SEC ROT AXIS
        aItem = setupAddressItem(itsJ2, 13);
        // The secondary item works the same way, with itsSecTitle and slot itsJ2.
        aItem.setDesc(itsSecTitle);
        itsSecFmt = aItem.getFormat();
        itsAddresses.add(12, aItem);


        // FEED
        aItem = setupAddressItem(6, 14);

        if (aResources != null)
            aItem.setDesc(aResources.getString("CAddressRegister_Mill.Feedrate"));    //"Feedrate";
        else
            aItem.setDesc("Feedrate");
        // Feedrate and spindle letters are kept for the variable-item format defaults below.
        aFeedrateLtr = aItem.getLetter();
        itsAddresses.add(13, aItem);


        // SPINDLE
        aItem = setupAddressItem(19, 15);
        if (aResources != null)
            aItem.setDesc(aResources.getString("CAddressRegister_Mill.Spindle"));    //"Spindle";
        else
            aItem.setDesc("Spindle");
        aSpindleLtr = aItem.getLetter();
        itsAddresses.add(14, aItem);


        // TOOL
        aItem = setupAddressItem(20, 16);
        if (aResources != null)
            aItem.setDesc(aResources.getString("CAddressRegister_Mill.Tool"));    //"Tool";
        else
            aItem.setDesc("Tool");
        itsAddresses.add(15, aItem);


        // CUTTER RAD COMP
        aItem = setupAddressItem(4, 17);
        if (aResources != null)
            aItem.setDesc(aResources.getString("CAddressRegister_Mill.Cutter"));    //"Cutter Rad/Dia Comp";
        else
            aItem.setDesc("Cutter Rad/Dia Comp");
        itsAddresses.add(16, aItem);


        // TOOL LENGTH COMP
        aItem = setupAddressItem(8, 18);
        if (aResources != null)
            aItem.setDesc(aResources.getString("CAddressRegister_Mill.ToolComp"));    //"Tool Lenth Comp";
        else
            aItem.setDesc("Tool Lenth Comp");
        itsAddresses.add(17, aItem);


        // MISC/AUX CODES
        aItem = setupAddressItem(13, 19);
        if (aResources != null)
            aItem.setDesc(aResources.getString("CAddressRegister_Mill.Aux"));    //"Aux/M-Codes"
        else
            aItem.setDesc("Aux/M-Codes");
        itsAddresses.add(18, aItem);


        // EXTRA 1
        aItem = setupAddressItem(5, 20);
        if (aResources != null)
            aItem.setDesc(aResources.getString("CAddressRegister_Mill.Extra1"));    //"Extra 1";
        else
            aItem.setDesc("Extra 1");
        itsAddresses.add(19, aItem);


        // EXTRA 2
        aItem = setupAddressItem(15, 21);
        if (aResources != null)
            aItem.setDesc(aResources.getString("CAddressRegister_Mill.Extra2"));    //"Extra 2";
        else
            aItem.setDesc("Extra 2");
        itsAddresses.add(20, aItem);


        // EXTRA 3
        aItem = setupAddressItem(16, 22);
        if (aResources != null)
            aItem.setDesc(aResources.getString("CAddressRegister_Mill.Extra3"));    //"Extra 3";
        else
            aItem.setDesc("Extra 3");
        itsAddresses.add(21, aItem);


        // EXTRA 4
        aItem = setupAddressItem(21, 23);
        if (aResources != null)
            aItem.setDesc(aResources.getString("CAddressRegister_Mill.Extra4"));    //"Extra 4";
        else
            aItem.setDesc("Extra 4");
        itsAddresses.add(22, aItem);


        // EXTRA 5
        aItem = setupAddressItem(22, 24);
        if (aResources != null)
            aItem.setDesc(aResources.getString("CAddressRegister_Mill.Extra5"));    //"Extra 5";
        else
            aItem.setDesc("Extra 5");
        itsAddresses.add(23, aItem);


        // EXTRA 6
        aItem = setupAddressItem(23, 25);
        // Extra 6 gets a different description when intcom 544 equals 71.
        if (itsOptFile.getIntcomValue(544) == 71) {
            if (aResources != null)
                aItem.setDesc(aResources.getString("CAddressRegister_Mill.Extra6a"));    //"ZW Axis Control";
            else
                aItem.setDesc("ZW Axis Control");
        } else {
            if (aResources != null)
                aItem.setDesc(aResources.getString("CAddressRegister_Mill.Extra6b"));    //"Extra 6";
            else
                aItem.setDesc("Extra 6");
        }
        itsAddresses.add(24, aItem);


        // EXTRA 7
        aItem = setupAddressItem(itsJ3, 26);

        // Extra 7 is positioned through slot itsJ3, the one left after itsJ1 and itsJ2.
        if (aResources != null)
            aItem.setDesc(aResources.getString("CAddressRegister_Mill.Extra7"));    //"Extra 7";
        else
            aItem.setDesc("Extra 7");
        itsAddresses.add(25, aItem);


        // variable items 27 - 52
        for (int i = 0; i < 26; i++) {
            // Each variable item i + 27 takes its position from intcom i + 27; its spec and format
            // are read from slots offset from that position, not from the item number.
            aItem = new CAddressItem();
            aItem.setItemNbr(i + 27);
            int aPos = itsOptFile.getIntcomValue(i + 27);
            aItem.setPosition(aPos);
            // Example: item 32 at position 10 reads its spec from intcom 168 and its format from
            // intcom 115.
            aItem.setSpec(itsOptFile.getIntcomValue(aPos + 158));

            aLtr = defineAddressLtr(aPos);
            aItem.setLetter(aLtr);

            int aFmt = itsOptFile.getIntcomValue(aPos + 105);
            // A zero format is replaced by a default chosen by letter: the feedrate letter gives
            // 3140, else the spindle letter 4040, else the primary rotary letter 3333. The first
            // match wins, and any other letter keeps 0.
            if (aFmt == 0) {
                if (aLtr.compareTo(aFeedrateLtr) == 0)
                    aFmt = 3140;
                else if (aLtr.compareTo(aSpindleLtr) == 0)
                    aFmt = 4040;
                else if (aLtr.compareTo(aPrimLtr) == 0)
                    aFmt = 3333;
            }
            aItem.setFormat(aFmt);

            // With 26 fixed items already present, index i + 26 appends, so item 27 is at index 26
            // and item 52 at index 51.
            itsAddresses.add(i + 26, aItem);
        }

        // Vector titles only apply when a panel owner is attached.
        if (itsPanelOwner != null)
            setupSpecificTitles();

        determineDwell();
        determineCycleMotion();
        // Verification links are set only when the options file's specific type is not 3.
        if (itsOptFile.getType_Specific() != 3)
            updateVerificationRelationships(true);

        getAddressCount();
    }

    /**
     * Writes one edited item back into the options file. The item's position goes to the intcom
     * slot its item number was read from in initRegisterItems. Letter, format and spec are then
     * saved at that position, aliases for fixed items, and related values when a related change is
     * pending.
     */
    public void saveRegisterData(CAddressItem theItem) {
        int aPos = theItem.getPosition();
        int aNbr = theItem.getItemNbr();

        // save all related address aliases
        switch (aNbr) {
            // Each fixed item number maps to the same slot passed to setupAddressItem in
            // initRegisterItems; for example, item 14 (feedrate) maps to intcom 6.
            case 1:		// seq nbr
                itsOptFile.setIntcomValue(14, aPos);
                break;
            case 3:		// x axis
                itsOptFile.setIntcomValue(24, aPos);
                break;
            case 4:		// y axis
                itsOptFile.setIntcomValue(25, aPos);
                break;
            case 5:		// z axis
                itsOptFile.setIntcomValue(26, aPos);
                break;
            case 6:		// x axis arc
                itsOptFile.setIntcomValue(9, aPos);
                break;
            case 7:		// y axis arc
                itsOptFile.setIntcomValue(10, aPos);
                break;
            case 8:		// z axis arc
                itsOptFile.setIntcomValue(11, aPos);
                break;
            case 14: 	// feedrate
                itsOptFile.setIntcomValue(6, aPos);
                break;
            case 15: 	// spindle
                itsOptFile.setIntcomValue(19, aPos);
                break;
            case 16: 	// tool #
                itsOptFile.setIntcomValue(20, aPos);
                break;
            case 19:	// auxillary codes
                itsOptFile.setIntcomValue(13, aPos);
                break;
            case 2:		// prep functions
                itsOptFile.setIntcomValue(7, aPos);
                break;
            case 20:	// extra 1
                itsOptFile.setIntcomValue(5, aPos);
                break;
            case 21:	// extra 2
                itsOptFile.setIntcomValue(15, aPos);
                break;
            case 22:	// extra 3
                itsOptFile.setIntcomValue(16, aPos);
                break;
            case 23:	// extra 4
                itsOptFile.setIntcomValue(21, aPos);
                break;
            case 24:	// extra 5
                itsOptFile.setIntcomValue(22, aPos);
                break;
            case 25:	// extra 6
                itsOptFile.setIntcomValue(23, aPos);
                break;
            case 26:	// extra 7
                // Items 26, 12 and 13 go through itsJ3, itsJ1 and itsJ2, so if setRegisterAxes has
                // changed those slots since init, the position is written to the new slot.
                itsOptFile.setIntcomValue(itsJ3, aPos);
                break;
            case 18:	// tool length comp
                itsOptFile.setIntcomValue(8, aPos);
                break;
            case 17:	// cutter rad/dia comp
                itsOptFile.setIntcomValue(4, aPos);
                break;
            case 9:		// rapid cycle stop
                itsOptFile.setIntcomValue(18, aPos);
                break;
            case 10:	// dwell cycle
                itsOptFile.setIntcomValue(12, aPos);
                break;
            case 11:	// cam cycle
                itsOptFile.setIntcomValue(17, aPos);
                break;
            case 12:	// primary rotary axis
                itsOptFile.setIntcomValue(itsJ1, aPos);
                break;
            case 13:	// secondary rotary axis
                itsOptFile.setIntcomValue(itsJ2, aPos);
                break;
            default:
                // Variable items 27 to 52 use their own number as slot, matching the intcom i + 27
                // read in initRegisterItems.
                itsOptFile.setIntcomValue(aNbr, aPos);
        }
        // Letter, format and spec are stored by position, not by item number.
        saveAddress(aPos, theItem.getLetter());
        saveFormat(aPos, theItem.getFormat());
        saveSpec(aPos, theItem.getSpec());

        // Only fixed items (numbers below 27) save aliases: saveAlias gets 2215 and -32767 for
        // alias B, and 4358 and 0 for alias A.
        if (theItem.getItemNbr() < A_VER) {
            saveAlias(aPos, theItem.getAliasB(), 2215, -32767);
            saveAlias(aPos, theItem.getAliasA(), 4358, 0);
        }
        // Related values are saved once per pending change; clearing the flag keeps the next save
        // from writing them again.
        if (itsRelatedItemChange) {
            saveRelatedValues();
            itsRelatedItemChange = false;
        }
    }

    /**
     * Sets the primary rotary item's letter and returns its axis code. For types other than 6 the
     * code comes from intcom 2078: 1 gives A, 2 gives B, and anything else gives C with code 3.
     * For type 6 it comes from the live axis in intcom 2453: 4 gives A, 5 gives B, and anything
     * else gives C with code 6; itsLiveRotaryAxis and the radial axis are updated to match.
     */
    private int setPrimAxis(int theType, CAddressItem thePrim, CAddressItem theSec) {
        int aPrimVal;
        int aLtr;

        if (theType != ZAXIS_ROTSEC) {
            aPrimVal = itsOptFile.getIntcomValue(2078);
            switch (aPrimVal) {
                case 1:
                    thePrim.setLetter("A");
                    aLtr = 1;
                    break;
                case 2:
                    thePrim.setLetter("B");
                    aLtr = 2;
                    break;
                default:
                    thePrim.setLetter("C");
                    aLtr = 3;
                    break;
            }
        } else {
            aPrimVal = itsOptFile.getIntcomValue(2453);
            switch (aPrimVal) {
                case 4:
                    thePrim.setLetter("A");
                    itsLiveRotaryAxis = 4;
                    aLtr = 4;
                    break;
                case 5:
                    thePrim.setLetter("B");
                    itsLiveRotaryAxis = 5;
                    aLtr = 5;
                    break;
                default:
                    thePrim.setLetter("C");
                    itsLiveRotaryAxis = 6;
                    aLtr = 6;
                    break;
            }
            // Example: live axis 5 gives radial axis 1.
            defineRadialAxis();
        }

        // Callers pass the returned code to defineAxisRegisters as the primary axis argument.
        return (aLtr);
    }

    // call when updates occur after init - used to reset local variables
    public void setRegisterAxes(int thePrim, int theSec) {
        // determine the global axis designations for this mill type
        switch (itsOptFile.getIntcomValue(2089)) {
            // Re-derives itsJ1, itsJ2 and itsJ3 after init from new primary and secondary codes,
            // using the mill type in intcom 2089 and the same rules as defineAxisRegisters, but
            // without touching the titles. A code outside the listed cases leaves that slot as it
            // was.
            case XAXIS_ROT:
            case YAXIS_ROT:
                switch (thePrim) {
                    case 1:
                        itsJ1 = 1;
                        break;
                    case 2:
                        itsJ1 = 2;
                        break;
                    case 3:
                        itsJ1 = 3;
                        break;
                }
                // Example: primary 3 gives J1 = 3 and J2 = 1, so J3 becomes 2.
                itsJ2 = (itsJ1 % 3) + 1;
                break;
            case ZAXIS_ROT:
            case XAXIS_ROTSEC:
            case YAXIS_ROTSEC:
                switch (thePrim) {
                    case 1:
                        itsJ1 = 1;
                        break;
                    case 2:
                        itsJ1 = 2;
                        break;
                    case 3:
                        itsJ1 = 3;
                        break;
                }
                // Secondary codes 4, 5 and 6 map to slots 1, 2 and 3, the same result as
                // theSecAxis - 3 in defineAxisRegisters.
                switch (theSec) {
                    case 4:
                        itsJ2 = 1;
                        break;
                    case 5:
                        itsJ2 = 2;
                        break;
                    case 6:
                        itsJ2 = 3;
                        break;
                }
                break;
            case ZAXIS_ROTSEC:
                // For type 6 the primary argument is a live axis code and sets both slots.
                switch (thePrim) {
                    case 4:
                        itsJ1 = 1;
                        itsJ2 = 2;
                        break;
                    case 5:
                        itsJ1 = 2;
                        itsJ2 = 3;
                        break;
                    case 6:
                        itsJ1 = 3;
                        itsJ2 = 1;
                        break;
                }
                break;
            case 7:
                itsJ1 = 1;
                itsJ2 = 2;
                break;
        }

        // determine the tertiary axis (not used in most mill configurations)
        if (itsJ1 == 1) {
            // Same leftover rule as defineAxisRegisters; for example, J1 = 3 and J2 = 1 give J3 =
            // 2.
            if (itsJ2 == 2)
                itsJ3 = 3;
            else
                itsJ3 = 2;
        } else if (itsJ1 == 2) {
            if (itsJ2 == 1)
                itsJ3 = 3;
            else
                itsJ3 = 1;
        } else {
            if (itsJ2 == 1)
                itsJ3 = 2;
            else
                itsJ3 = 1;
        }
    }

    /**
     * Sets the secondary rotary item's letter from intcom 2082 and returns its code: 4 for A, 5
     * for B, and 6 for C, which any value other than 4 or 5 becomes.
     */
    private int setSecAxis(int theType, CAddressItem thePrim, CAddressItem theSec) {
        int aPrimVal = itsOptFile.getIntcomValue(2078);
        int aSecVal = itsOptFile.getIntcomValue(2082);
        int aLtr;
        switch (aSecVal) {
            case 4:
                theSec.setLetter("A");
                aLtr = 4;
                break;
            case 5:
                theSec.setLetter("B");
                aLtr = 5;
                break;
            default:
                theSec.setLetter("C");
                aLtr = 6;
                break;
        }

        // secondary axis may not use the primary axis letter
        if ((aLtr == 4) && (aPrimVal == 1)) {
            // If the secondary would share the primary's letter, judged from intcom 2078 rather
            // than the primary item, it is moved: A to B, B to A, C to B, and itsSecRotaryAxis
            // records the new code. Example: 2078 = 1 and 2082 = 4 leave the secondary at B with
            // code 5.
            theSec.setLetter("B");
            aLtr = 5;
            itsSecRotaryAxis = 5;
        } else if ((aLtr == 5) && (aPrimVal == 2)) {
            theSec.setLetter("A");
            aLtr = 4;
            itsSecRotaryAxis = 4;
        } else if ((aLtr == 6) && (aPrimVal == 3)) {
            theSec.setLetter("B");
            aLtr = 5;
            itsSecRotaryAxis = 5;
        }

        // updateMill5Axis passes this code to defineAxisRegisters, which subtracts 3 to get the J2
        // slot.
        return (aLtr);
    }


    // updates verification items to desired position
    private void setVerificationPos(int theType) {
        // Moves the verification items to real block positions for a mill type, after
        // updateVerificationRelationships has tagged A, B or C verification items with 98 or 99. A
        // chosen item goes to the Z verification item's position, or Y's if Z is disabled, or X's
        // if both are. Types outside 0 to 6 change nothing.
        int aDisable = 53;            // required block position
        // For types 3 to 5 the primary and secondary rotary positions decide which placeholder is
        // resolved first.
        int aPrimPos = getPrimRot().getPosition();
        int aSecPos = getSecRot().getPosition();
        int aAxisPos = 0;
        int aLtr = 0;
        int aPos;

        CAddressItem aVerA = getItemByNbr(A_VER);
        CAddressItem aVerB = getItemByNbr(B_VER);
        CAddressItem aVerC = getItemByNbr(C_VER);
        CAddressItem aVerF = getItemByNbr(F_VER);
        CAddressItem aVerS = getItemByNbr(S_VER);
        CAddressItem aVerX = getItemByNbr(X_VER);
        CAddressItem aVerY = getItemByNbr(Y_VER);
        CAddressItem aVerZ = getItemByNbr(Z_VER);

        switch (theType) {
            // machine without rotary axes
            case 0:
                // No rotary axes: the A and B verification items are disabled, and C is left as it
                // is. A disabled spindle verification item is then enabled at the F verification
                // item's position, or at itsTotalWordCt if F is disabled.
                aVerA.setPosition(aDisable);
                aVerB.setPosition(aDisable);
                sortAddresses();
                if (aVerS.getPosition() == aDisable) {
                    aVerS.setPosition(NULLPOS);
                    aPos = aVerF.getPosition();
                    if (aPos == aDisable)
                        aPos = itsTotalWordCt;
                    moveAddress(aVerS, aPos);
                    sortAddresses();
                }
                break;

            // 4 axis machine
            case XAXIS_ROT:
            case YAXIS_ROT:
                // The first of A and B tagged 98 is moved; if neither is, C is moved even when it
                // carries no tag.
                if (aVerA.getPosition() == PRIMAXIS) {
                    aVerA.setPosition(NULLPOS);

                    if (aVerZ.getPosition() != aDisable)
                        moveAddress(aVerA, aVerZ.getPosition());
                    else if (aVerY.getPosition() != aDisable)
                        moveAddress(aVerA, aVerY.getPosition());
                    else
                        moveAddress(aVerA, aVerX.getPosition());

                    sortAddresses();
                } else if (aVerB.getPosition() == PRIMAXIS) {
                    aVerB.setPosition(NULLPOS);

                    if (aVerZ.getPosition() != aDisable)
                        moveAddress(aVerB, aVerZ.getPosition());
                    else if (aVerY.getPosition() != aDisable)
                        moveAddress(aVerB, aVerY.getPosition());
                    else
                        moveAddress(aVerB, aVerX.getPosition());

                    sortAddresses();
                } else {
                    aVerC.setPosition(NULLPOS);

                    if (aVerZ.getPosition() != aDisable)
                        moveAddress(aVerC, aVerZ.getPosition());
                    else if (aVerY.getPosition() != aDisable)
                        moveAddress(aVerC, aVerY.getPosition());
                    else
                        moveAddress(aVerC, aVerX.getPosition());

                    sortAddresses();
                }

                // Unlike type 0, the spindle verification item is re-enabled only while the
                // spindle item itself is enabled.
                if ((aVerS.getPosition() == aDisable) && (getSpindle().getPosition() != aDisable)) {
                    aVerS.setPosition(NULLPOS);
                    aPos = aVerF.getPosition();
                    if (aPos == aDisable)
                        aPos = itsTotalWordCt;
                    moveAddress(aVerS, aPos);
                    sortAddresses();
                }
                break;

            //  5 axis machine
            case ZAXIS_ROT:
            case XAXIS_ROTSEC:
            case YAXIS_ROTSEC:
                // longitudinal axis
                if (aPrimPos < aSecPos) {
                    // When the primary comes before the secondary in the block, the item tagged 98
                    // is placed; otherwise the one tagged 99. aLtr records which of A, B, C (1, 2,
                    // 3) was placed, and aAxisPos records where.
                    if (aVerA.getPosition() == PRIMAXIS) {
                        aLtr = 1;
                        aVerA.setPosition(NULLPOS);

                        if (aVerZ.getPosition() != aDisable) {
                            aAxisPos = aVerZ.getPosition();
                            moveAddress(aVerA, aAxisPos);
                        } else if (aVerY.getPosition() != aDisable) {
                            aAxisPos = aVerY.getPosition();
                            moveAddress(aVerA, aAxisPos);
                        } else {
                            aAxisPos = aVerX.getPosition();
                            moveAddress(aVerA, aAxisPos);
                        }
                    } else if (aVerB.getPosition() == PRIMAXIS) {
                        aLtr = 2;
                        aVerB.setPosition(NULLPOS);

                        if (aVerZ.getPosition() != aDisable) {
                            aAxisPos = aVerZ.getPosition();
                            moveAddress(aVerB, aAxisPos);
                        } else if (aVerY.getPosition() != aDisable) {
                            aAxisPos = aVerY.getPosition();
                            moveAddress(aVerB, aAxisPos);
                        } else {
                            aAxisPos = aVerX.getPosition();
                            moveAddress(aVerB, aAxisPos);
                        }
                    } else if (aVerC.getPosition() == PRIMAXIS) {
                        aLtr = 3;
                        aVerC.setPosition(NULLPOS);

                        if (aVerZ.getPosition() != aDisable) {
                            aAxisPos = aVerZ.getPosition();
                            moveAddress(aVerC, aAxisPos);
                        } else if (aVerY.getPosition() != aDisable) {
                            aAxisPos = aVerY.getPosition();
                            moveAddress(aVerC, aAxisPos);
                        } else {
                            aAxisPos = aVerX.getPosition();
                            moveAddress(aVerC, aAxisPos);
                        }
                    }
                    sortAddresses();

                    // radial axis
                } else {
                    if (aVerA.getPosition() == SECAXIS) {
                        aLtr = 1;
                        aVerA.setPosition(NULLPOS);

                        if (aVerZ.getPosition() != aDisable) {
                            aAxisPos = aVerZ.getPosition();
                            moveAddress(aVerA, aAxisPos);
                        } else if (aVerY.getPosition() != aDisable) {
                            aAxisPos = aVerY.getPosition();
                            moveAddress(aVerA, aAxisPos);
                        } else {
                            aAxisPos = aVerX.getPosition();
                            moveAddress(aVerA, aAxisPos);
                        }
                        sortAddresses();
                    } else if (aVerB.getPosition() == SECAXIS) {
                        aLtr = 2;
                        aVerB.setPosition(NULLPOS);

                        if (aVerZ.getPosition() != aDisable) {
                            aAxisPos = aVerZ.getPosition();
                            moveAddress(aVerB, aAxisPos);
                        } else if (aVerY.getPosition() != aDisable) {
                            aAxisPos = aVerY.getPosition();
                            moveAddress(aVerB, aAxisPos);
                        } else {
                            aAxisPos = aVerX.getPosition();
                            moveAddress(aVerB, aAxisPos);
                        }
                        sortAddresses();
                    } else if (aVerC.getPosition() == SECAXIS) {
                        aLtr = 3;
                        aVerC.setPosition(NULLPOS);

                        if (aVerZ.getPosition() != aDisable) {
                            aAxisPos = aVerZ.getPosition();
                            moveAddress(aVerC, aAxisPos);
                        } else if (aVerY.getPosition() != aDisable) {
                            aAxisPos = aVerY.getPosition();
                            moveAddress(aVerC, aAxisPos);
                        } else {
                            aAxisPos = aVerX.getPosition();
                            moveAddress(aVerC, aAxisPos);
                        }
                        sortAddresses();
                    }
                }

                // The second rotary verification item goes one position after the first: the first
                // of A and B that is enabled and not already placed, else C. Example: A tagged 98
                // is placed at Z verification position 7, then B tagged 99 goes to 8. If nothing
                // was placed above, aAxisPos is still 0 and the target is 1.
                if ((aVerA.getPosition() != aDisable) && (aLtr != 1)) {
                    aVerA.setPosition(NULLPOS);
                    moveAddress(aVerA, aAxisPos + 1);
                } else if ((aVerB.getPosition() != aDisable) && (aLtr != 2)) {
                    aVerB.setPosition(NULLPOS);
                    moveAddress(aVerB, aAxisPos + 1);
                } else {
                    aVerC.setPosition(NULLPOS);
                    moveAddress(aVerC, aAxisPos + 1);
                }

                // With both rotary items in use, the spindle verification item is disabled.
                if (aVerS.getPosition() != aDisable) {
                    aVerS.setPosition(aDisable);
                    sortAddresses();
                }
                break;

            // 1 axis machine
            case ZAXIS_ROTSEC:
                // Type 6 repeats the single-rotary placement of types 1 and 2, including the
                // spindle rule.
                if (aVerA.getPosition() == PRIMAXIS) {
                    aVerA.setPosition(NULLPOS);

                    if (aVerZ.getPosition() != aDisable)
                        moveAddress(aVerA, aVerZ.getPosition());
                    else if (aVerY.getPosition() != aDisable)
                        moveAddress(aVerA, aVerY.getPosition());
                    else
                        moveAddress(aVerA, aVerX.getPosition());

                    sortAddresses();
                } else if (aVerB.getPosition() == PRIMAXIS) {
                    aVerB.setPosition(NULLPOS);

                    if (aVerZ.getPosition() != aDisable)
                        moveAddress(aVerB, aVerZ.getPosition());
                    else if (aVerY.getPosition() != aDisable)
                        moveAddress(aVerB, aVerY.getPosition());
                    else
                        moveAddress(aVerB, aVerX.getPosition());

                    sortAddresses();
                } else {
                    aVerC.setPosition(NULLPOS);

                    if (aVerZ.getPosition() != aDisable)
                        moveAddress(aVerC, aVerZ.getPosition());
                    else if (aVerY.getPosition() != aDisable)
                        moveAddress(aVerC, aVerY.getPosition());
                    else
                        moveAddress(aVerC, aVerX.getPosition());

                    sortAddresses();
                }

                if ((aVerS.getPosition() == aDisable) && (getSpindle().getPosition() != aDisable)) {
                    aVerS.setPosition(NULLPOS);
                    aPos = aVerF.getPosition();
                    if (aPos == aDisable)
                        aPos = itsTotalWordCt;
                    moveAddress(aVerS, aPos);
                    sortAddresses();
                }
                break;
        }
    }

    /**
     * For each of the P, Q and R vectors that the panel owner gives a title for, renames items
     * with that letter whose description starts with Extra to the fixed text P-Vector, Q-Vector or
     * R-Vector; the owner's title only acts as the switch.
     */
    private void setupSpecificTitles() {
        ArrayList aList;
        CAddressItem aItem;
        int i;

        if (itsPanelOwner.getPVectorTitle() != null) {
            aList = getAddressByLetter("P");

            for (i = 0; i < aList.size(); i++) {
                aItem = (CAddressItem)aList.get(i);
                // Matching is on the current description text, so items that already have another
                // description keep it.
                if (aItem.getDesc().startsWith("Extra"))
                    aItem.setDesc("P-Vector");
            }
        }

        if (itsPanelOwner.getQVectorTitle() != null) {
            aList = getAddressByLetter("Q");

            for (i = 0; i < aList.size(); i++) {
                aItem = (CAddressItem)aList.get(i);
                if (aItem.getDesc().startsWith("Extra"))
                    aItem.setDesc("Q-Vector");
            }
        }

        if (itsPanelOwner.getRVectorTitle() != null) {
            aList = getAddressByLetter("R");

            for (i = 0; i < aList.size(); i++) {
                aItem = (CAddressItem)aList.get(i);
                if (aItem.getDesc().startsWith("Extra"))
                    aItem.setDesc("R-Vector");
            }
        }
    }


    // update rotary axis choices for a 1 axis machine
    // accepts the mill type and two references to the prim and secondary address 
    // items
    private void updateMill1Axis(int theType, CAddressItem thePrim, CAddressItem theSec) {
        // Type 6: disables the secondary rotary item and keeps the primary as the live rotary
        // axis. A disabled primary is re-enabled with letter B (live axis 5) and moved to
        // itsTapeCt; an enabled primary keeps its letter, and the live axis is derived from that
        // letter. Then the radial axis and the slots are recomputed, with the live code passed as
        // theLiveAxis.
        int aDisable = 53;            // required block position
        int aPrimLtr = 0;

        // disable 2nd axis item
        if (theSec.getPosition() != aDisable) {
            // Sorting only runs when a position actually changed.
            theSec.setPosition(aDisable);
            sortAddresses();
        }

        if (thePrim.getPosition() == aDisable) {
            aPrimLtr = 5;
            thePrim.setLetter("B");
            itsLiveRotaryAxis = 5;

            thePrim.setPosition(NULLPOS);
            moveAddress(thePrim, itsTapeCt); // put address inside required block
            sortAddresses();
        }
            // prim axis was already enabled, now make sure axis letter agrees
        else {
            // Adding 3 aims at the codes defineAxisRegisters tests for type 6 (4, 5, 6); any other
            // result leaves the slots as they were.
            aPrimLtr = CNumericUtils.textToAlphaCode(thePrim.getLetter())
                    + 3;
            itsLiveRotaryAxis = aPrimLtr;
        }

        defineRadialAxis();
        // Example: with the forced B, live axis 5 gives radial axis 1 and slots J1 = 2, J2 = 3, J3
        // = 1.
        defineAxisRegisters(theType, SECAXIS, SECAXIS, aPrimLtr);
    }

    // update rotary axis choices for a 4 axis machine
    // accepts the mill type and two references to the prim and secondary address 
    // items
    private void updateMill4Axis(int theType, CAddressItem thePrim, CAddressItem theSec) {
        // Types 1 and 2: disables the secondary item and makes sure the primary is enabled. A
        // disabled primary gets its letter from intcom 2078 through setPrimAxis and is moved to
        // itsTapeCt; an enabled one keeps its letter, converted to a code that defineAxisRegisters
        // uses as the J1 slot.
        int aDisable = 53;            // required block position
        int aPrimLtr = 0;

        // disable 2nd axis item
        if (theSec.getPosition() != aDisable) {
            theSec.setPosition(aDisable);
            sortAddresses();
        }

        if (thePrim.getPosition() == aDisable) {
            aPrimLtr = setPrimAxis(theType, thePrim, theSec);

            thePrim.setPosition(NULLPOS);
            moveAddress(thePrim, itsTapeCt); // put address inside required block
            sortAddresses();
        }
            // prim axis was already enabled, now make sure axis letter agrees
        else {
            aPrimLtr = CNumericUtils.textToAlphaCode(thePrim.getLetter());
        }

        // update rotary axis letter designators for this mill type
        defineAxisRegisters(theType, aPrimLtr, SECAXIS, SECAXIS);
    }

    // update rotary axis choices for a 5 axis machine
    // accepts the mill type and two references to the prim and secondary address 
    // items
    private void updateMill5Axis(int theType, CAddressItem thePrim, CAddressItem theSec) {
        // Types 3, 4 and 5: enables both rotary items. A disabled primary is re-enabled through
        // setPrimAxis with type 5, so its letter comes from intcom 2078 even when theType is 3 or
        // 4; an enabled primary uses its default letter code. The secondary is always re-assigned
        // from intcom 2082 and placed at itsTapeCt - 1, one before the primary's target.
        int aDisable = 53;            // required block position
        int aPrimLtr = 0;
        int aSecLtr = 0;

        // re-assign primary axis if previously disabled
        if (thePrim.getPosition() == aDisable) {
            aPrimLtr = setPrimAxis(YAXIS_ROTSEC, thePrim, theSec);

            thePrim.setPosition(NULLPOS);
            moveAddress(thePrim, itsTapeCt); // put address inside required block
            sortAddresses();
        }
            // prim axis was already enabled, now make sure axis letter agrees
        else {
            aPrimLtr = thePrim.getDefaultLtr();
        }


        // re-assign secondary axis
        aSecLtr = setSecAxis(YAXIS_ROTSEC, thePrim, theSec);

        theSec.setPosition(NULLPOS);
        // The secondary is moved even when it was already enabled, so every call resets its
        // position.
        moveAddress(theSec, itsTapeCt - 1); // put address inside required block
        sortAddresses();


        // update axis letter designators for this mill type
        defineAxisRegisters(theType, aPrimLtr, aSecLtr, SECAXIS);
    }

    /**
     * Type 0: both rotary items go to the disabled position 53; axis slots and titles are not
     * recomputed.
     */
    private void updateMillNoAxes(int theType, CAddressItem thePrim, CAddressItem theSec) {
        int aDisable = 53;            // required block position

        thePrim.setPosition(aDisable);
        theSec.setPosition(aDisable);
        sortAddresses();
    }


    // create alias relationships for verification items
    protected void updateVerificationRelationships(boolean theSetup) {
        // Links the A, B, C, F, S, X, Y and Z verification items to the current axis items, then
        // repositions them through setVerificationPos.
        CAddressItem aItem = null;
        String aLtrVer;
        String aLtr;
        int aPos;
        int aDisable = 53;            // required block position
        CAddressItem aPrim = getPrimRot();
        CAddressItem aSec = getSecRot();
        String aPrimLtr = aPrim.getLetter();
        String aSecLtr = aSec.getLetter();
        // A, B and C each follow the same rule. Matching the primary letter tags the item with 98,
        // format 3333 and spec 0; matching an enabled secondary tags it with 99; otherwise it is
        // disabled. The primary letter is checked first and without regard to the primary's
        // position.
        CAddressItem aItemVer = getItemByNbr(A_VER);

        // deterime the defined values
        if (aPrimLtr.compareTo("A") == 0) {
            aItemVer.setLetter("A");
            aItemVer.setPosition(PRIMAXIS);
            aItemVer.setFormat(VER_FMT);
            aItemVer.setSpec(VER_SPEC);
        } else if (aSecLtr.compareTo("A") == 0) {
            if (aSec.getPosition() != aDisable) {
                aItemVer.setLetter("A");
                aItemVer.setPosition(SECAXIS);
                aItemVer.setFormat(VER_FMT);
                aItemVer.setSpec(VER_SPEC);
            } else
                aItemVer.setPosition(aDisable);
        } else
            aItemVer.setPosition(aDisable);

        aItemVer = getItemByNbr(B_VER);
        if (aPrimLtr.compareTo("B") == 0) {
            aItemVer.setLetter("B");
            aItemVer.setPosition(PRIMAXIS);
            aItemVer.setFormat(VER_FMT);
            aItemVer.setSpec(VER_SPEC);
        } else if (aSecLtr.compareTo("B") == 0) {
            if (aSec.getPosition() != aDisable) {
                aItemVer.setLetter("B");
                aItemVer.setPosition(SECAXIS);
                aItemVer.setFormat(VER_FMT);
                aItemVer.setSpec(VER_SPEC);
            } else
                aItemVer.setPosition(aDisable);
        } else
            aItemVer.setPosition(aDisable);

        aItemVer = getItemByNbr(C_VER);
        if (aPrimLtr.compareTo("C") == 0) {
            aItemVer.setLetter("C");
            aItemVer.setPosition(PRIMAXIS);
            aItemVer.setFormat(VER_FMT);
            aItemVer.setSpec(VER_SPEC);
        } else if (aSecLtr.compareTo("C") == 0) {
            if (aSec.getPosition() != aDisable) {
                aItemVer.setLetter("C");
                aItemVer.setPosition(SECAXIS);
                aItemVer.setFormat(VER_FMT);
                aItemVer.setSpec(VER_SPEC);
            } else
                aItemVer.setPosition(aDisable);
        } else
            aItemVer.setPosition(aDisable);

        // modify the verification item's letter if necessary
        aItemVer = getItemByNbr(F_VER);
        // The F, S, X, Y and Z verification items mirror their source items: a disabled source
        // disables them, otherwise only a differing letter is copied, and their position is not
        // changed here.
        aItem = getFeedrate();
        aLtrVer = aItemVer.getLetter();
        aLtr = aItem.getLetter();
        aPos = aItem.getPosition();

        if (aPos == aDisable)
            aItemVer.setPosition(aDisable);
        else if (aLtrVer.compareTo(aLtr) != 0)
            aItemVer.setLetter(aLtr);

        aItemVer = getItemByNbr(S_VER);
        aItem = getSpindle();

        aLtrVer = aItemVer.getLetter();
        aLtr = aItem.getLetter();
        aPos = aItem.getPosition();

        if (aPos == aDisable)
            aItemVer.setPosition(aDisable);
        else if (aLtrVer.compareTo(aLtr) != 0)
            aItemVer.setLetter(aLtr);


        aItemVer = getItemByNbr(X_VER);
        aItem = getXAxis();

        aLtrVer = aItemVer.getLetter();
        aLtr = aItem.getLetter();
        aPos = aItem.getPosition();

        if (aPos == aDisable)
            aItemVer.setPosition(aDisable);
        else if (aLtrVer.compareTo(aLtr) != 0)
            aItemVer.setLetter(aLtr);


        aItemVer = getItemByNbr(Y_VER);
        aItem = getYAxis();

        aLtrVer = aItemVer.getLetter();
        aLtr = aItem.getLetter();
        aPos = aItem.getPosition();

        if (aPos == aDisable)
            aItemVer.setPosition(aDisable);
        else if (aLtrVer.compareTo(aLtr) != 0)
            aItemVer.setLetter(aLtr);


        aItemVer = getItemByNbr(Z_VER);
        aItem = getZAxis();

        aLtrVer = aItemVer.getLetter();
        aLtr = aItem.getLetter();
        aPos = aItem.getPosition();

        // Z is handled like the others; after it, setVerificationPos runs with the mill type
        // stored in intcom 2089.
        if (aPos == aDisable) {
            aItemVer.setPosition(aDisable);
        } else if (aLtrVer.compareTo(aLtr) != 0) {
            aItemVer.setLetter(aLtr);
        }


        // update verification positions
        setVerificationPos(itsOptFile.getIntcomValue(2089));
    }
}
