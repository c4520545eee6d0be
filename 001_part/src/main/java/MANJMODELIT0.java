/**
 * Parses the string as an int and picks a node from 231 to 237, using the highest threshold
 * reached. Text that is not a number, or a value below 4, gives 231.
 */
public class MANJMODELIT0 implements ManualClass 
{
    public MANJMODELIT0(){}
    public int getNode(String pstr)
    {
        int x = 0;
        try {
            x = Integer.parseInt(pstr);
        } catch (NumberFormatException err) {
            return 231;
        }
        int retn;
        // Example: "43" reaches 42 but not 44, giving 235.
        if (x >= 49) retn = 237;
        else if (x >= 44) retn = 236;
        else if (x >= 42) retn = 235;
        else if (x >= 33) retn = 234;
        else if (x >= 18) retn = 233;
        else if (x >= 4) retn = 232;
        else  retn = 231;
        return retn;
    }
}
