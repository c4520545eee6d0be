/**
 * Parses the string as an int and returns a node from 103 to 112, using the highest threshold
 * reached. Unparseable input and values below 4 give 103.
 */
public class MANJSELECTI0 implements ManualClass 
{
    public MANJSELECTI0(){}
    public int getNode(String pstr)
    {
        int x = 0;
        try {
            x = Integer.parseInt(pstr);
        } catch (NumberFormatException err) {
            return 103;
        }
        int retn;
        // Example: "142" gives 108 and "143" gives 109. Any value from 4 through 98 gives 104.
        if (x >= 168) retn = 112;
        else if (x >= 162) retn = 111;
        else if (x >= 156) retn = 110;
        else if (x >= 143) retn = 109;
        else if (x >= 142) retn = 108;
        else if (x >= 133) retn = 107;
        else if (x >= 121) retn = 106;
        else if (x >= 99) retn = 105;
        else if (x >= 4) retn = 104;
        else  retn = 103;
        return retn;
    }
}
