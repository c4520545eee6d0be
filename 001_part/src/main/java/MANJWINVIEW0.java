/**
 * Turns a string into a node number from 208 to 230. The string is parsed as an int and compared
 * against thresholds in descending order. The first threshold met picks the node, so each node
 * covers the values from its threshold up to just below the next higher one.
 */
public class MANJWINVIEW0 implements ManualClass 
{
    public MANJWINVIEW0(){}
    public int getNode(String pstr)
    {
        int x = 0;
        try {
            x = Integer.parseInt(pstr);
        } catch (NumberFormatException err) {
            // Null, non-numeric or out-of-range text is treated like any value below 4 and gets
            // 208.
            return 208;
        }
        int retn;
        // Example: "115" reaches 114 but not 116, giving 225.
        if (x >= 154) retn = 230;
        else if (x >= 147) retn = 229;
        else if (x >= 143) retn = 228;
        else if (x >= 136) retn = 227;
        else if (x >= 116) retn = 226;
        else if (x >= 114) retn = 225;
        else if (x >= 112) retn = 224;
        else if (x >= 108) retn = 223;
        else if (x >= 106) retn = 222;
        else if (x >= 103) retn = 221;
        else if (x >= 100) retn = 220;
        else if (x >= 96) retn = 219;
        else if (x >= 92) retn = 218;
        else if (x >= 81) retn = 217;
        else if (x >= 79) retn = 216;
        else if (x >= 69) retn = 215;
        else if (x >= 58) retn = 214;
        else if (x >= 54) retn = 213;
        else if (x >= 46) retn = 212;
        else if (x >= 25) retn = 211;
        else if (x >= 8) retn = 210;
        else if (x >= 4) retn = 209;
        else  retn = 208;
        return retn;
    }
}
