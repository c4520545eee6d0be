/**
 * Parses the string as an int and returns a node from 530 to 535, using the highest threshold
 * reached. Unparseable input and values below 4 give 530.
 */
public class MANJTRAVERS0 implements ManualClass 
{
    public MANJTRAVERS0(){}
    public int getNode(String pstr)
    {
        int x = 0;
        try {
            x = Integer.parseInt(pstr);
        } catch (NumberFormatException err) {
            return 530;
        }
        int retn;
        // Example: "12" reaches 10 but not 13, so it gets 532.
        if (x >= 26) retn = 535;
        else if (x >= 19) retn = 534;
        else if (x >= 13) retn = 533;
        else if (x >= 10) retn = 532;
        else if (x >= 4) retn = 531;
        else  retn = 530;
        return retn;
    }
}
