/**
 * Parses the string as an int and returns a node from 113 to 120. It picks the highest threshold
 * the value meets; unparseable text and values below 4 give 113.
 */
public class MANJMODEL0 implements ManualClass 
{
    public MANJMODEL0(){}
    public int getNode(String pstr)
    {
        int x = 0;
        try {
            x = Integer.parseInt(pstr);
        } catch (NumberFormatException err) {
            return 113;
        }
        int retn;
        // Example: "60" is at least 54 but below 107, so it gets 118.
        if (x >= 130) retn = 120;
        else if (x >= 107) retn = 119;
        else if (x >= 54) retn = 118;
        else if (x >= 41) retn = 117;
        else if (x >= 23) retn = 116;
        else if (x >= 8) retn = 115;
        else if (x >= 4) retn = 114;
        else  retn = 113;
        return retn;
    }
}
