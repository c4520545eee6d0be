/**
 * Parses the string as an int and returns a node from 0 to 7, using the highest threshold reached.
 * Unparseable text and values below 4 give 0.
 */
public class MANWABOUT0 implements ManualClass 
{
    public MANWABOUT0(){}
    public int getNode(String pstr)
    {
        int x = 0;
        try {
            x = Integer.parseInt(pstr);
        } catch (NumberFormatException err) {
            return 0;
        }
        int retn;
        // Example: "16" reaches 15 but not 18, so it gets 5.
        if (x >= 51) retn = 7;
        else if (x >= 18) retn = 6;
        else if (x >= 15) retn = 5;
        else if (x >= 10) retn = 4;
        else if (x >= 8) retn = 3;
        else if (x >= 6) retn = 2;
        else if (x >= 4) retn = 1;
        else  retn = 0;
        return retn;
    }
}
