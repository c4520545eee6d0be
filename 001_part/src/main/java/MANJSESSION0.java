/**
 * Turns a string into a node number from 81 to 102. The string is parsed as an int and compared
 * against descending thresholds. The first threshold the value meets selects the node.
 */
public class MANJSESSION0 implements ManualClass 
{
    public MANJSESSION0(){}
    public int getNode(String pstr)
    {
        int x = 0;
        try {
            x = Integer.parseInt(pstr);
        } catch (NumberFormatException err) {
            // Null, non-numeric or out-of-range text falls back to the lowest node, as do values
            // under 4.
            return 81;
        }
        int retn;
        // Example: "165" reaches 136 but not 166, so it gets 100. "94" lands exactly on a
        // threshold and gets 94.
        if (x >= 168) retn = 102;
        else if (x >= 166) retn = 101;
        else if (x >= 136) retn = 100;
        else if (x >= 132) retn = 99;
        else if (x >= 124) retn = 98;
        else if (x >= 111) retn = 97;
        else if (x >= 105) retn = 96;
        else if (x >= 98) retn = 95;
        else if (x >= 94) retn = 94;
        else if (x >= 84) retn = 93;
        else if (x >= 77) retn = 92;
        else if (x >= 69) retn = 91;
        else if (x >= 66) retn = 90;
        else if (x >= 64) retn = 89;
        else if (x >= 54) retn = 88;
        else if (x >= 45) retn = 87;
        else if (x >= 36) retn = 86;
        else if (x >= 30) retn = 85;
        else if (x >= 17) retn = 84;
        else if (x >= 12) retn = 83;
        else if (x >= 4) retn = 82;
        else  retn = 81;
        return retn;
    }
}
