/**
 * Turns a string into a node number from 64 to 80. The string is parsed as an int and checked
 * against descending thresholds. The first one met selects the node. Input that cannot be parsed,
 * and values below 4, get 64.
 */
public class MANWBROWSER0 implements ManualClass 
{
    public MANWBROWSER0(){}
    public int getNode(String pstr)
    {
        int x = 0;
        try {
            x = Integer.parseInt(pstr);
        } catch (NumberFormatException err) {
            return 64;
        }
        int retn;
        // Example: "70" reaches 68 but not 76, giving 75.
        if (x >= 101) retn = 80;
        else if (x >= 95) retn = 79;
        else if (x >= 89) retn = 78;
        else if (x >= 86) retn = 77;
        else if (x >= 76) retn = 76;
        else if (x >= 68) retn = 75;
        else if (x >= 66) retn = 74;
        else if (x >= 62) retn = 73;
        else if (x >= 44) retn = 72;
        else if (x >= 38) retn = 71;
        else if (x >= 30) retn = 70;
        else if (x >= 24) retn = 69;
        else if (x >= 19) retn = 68;
        else if (x >= 16) retn = 67;
        else if (x >= 14) retn = 66;
        else if (x >= 4) retn = 65;
        else  retn = 64;
        return retn;
    }
}
