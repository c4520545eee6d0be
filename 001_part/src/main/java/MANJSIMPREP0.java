/**
 * Parses the string as an int and picks a node from 354 to 363, using the highest threshold the
 * value reaches. Unparseable text and values below 4 get 354.
 */
public class MANJSIMPREP0 implements ManualClass 
{
    public MANJSIMPREP0(){}
    public int getNode(String pstr)
    {
        int x = 0;
        try {
            x = Integer.parseInt(pstr);
        } catch (NumberFormatException err) {
            return 354;
        }
        int retn;
        // Example: "86" reaches 85 but not 87, so it gets 362.
        if (x >= 87) retn = 363;
        else if (x >= 85) retn = 362;
        else if (x >= 79) retn = 361;
        else if (x >= 67) retn = 360;
        else if (x >= 58) retn = 359;
        else if (x >= 48) retn = 358;
        else if (x >= 40) retn = 357;
        else if (x >= 30) retn = 356;
        else if (x >= 4) retn = 355;
        else  retn = 354;
        return retn;
    }
}
