/**
 * Turns a string into a node number from 265 to 286. The string is parsed as an int, and the
 * thresholds are checked from highest to lowest. The first threshold the value meets or passes
 * picks the node.
 */
public class MANJGEOM0 implements ManualClass 
{
    public MANJGEOM0(){}
    public int getNode(String pstr)
    {
        int x = 0;
        try {
            x = Integer.parseInt(pstr);
        } catch (NumberFormatException err) {
            // Null, text that is not a whole number, and values outside the int range all land
            // here and get the lowest node. Any value below 4 also gets the lowest node.
            return 265;
        }
        int retn;
        // Example: "100" is below 115 but at least 98, so it gets 278.
        if (x >= 189) retn = 286;
        else if (x >= 174) retn = 285;
        else if (x >= 161) retn = 284;
        else if (x >= 153) retn = 283;
        else if (x >= 151) retn = 282;
        else if (x >= 144) retn = 281;
        else if (x >= 121) retn = 280;
        else if (x >= 115) retn = 279;
        else if (x >= 98) retn = 278;
        else if (x >= 95) retn = 277;
        else if (x >= 93) retn = 276;
        else if (x >= 79) retn = 275;
        else if (x >= 71) retn = 274;
        else if (x >= 59) retn = 273;
        else if (x >= 48) retn = 272;
        else if (x >= 33) retn = 271;
        else if (x >= 29) retn = 270;
        else if (x >= 27) retn = 269;
        else if (x >= 18) retn = 268;
        else if (x >= 10) retn = 267;
        else if (x >= 4) retn = 266;
        else  retn = 265;
        return retn;
    }
}
