/**
 * Parses the string as an int and picks a node from 369 to 378. It uses the highest threshold the
 * value reaches; unparseable text and values below 4 get 369.
 */
public class MANJGRAPHIC0 implements ManualClass 
{
    public MANJGRAPHIC0(){}
    public int getNode(String pstr)
    {
        int x = 0;
        try {
            x = Integer.parseInt(pstr);
        } catch (NumberFormatException err) {
            return 369;
        }
        int retn;
        // Example: "40" reaches 39 but not 47, so it gets 374.
        if (x >= 66) retn = 378;
        else if (x >= 54) retn = 377;
        else if (x >= 50) retn = 376;
        else if (x >= 47) retn = 375;
        else if (x >= 39) retn = 374;
        else if (x >= 24) retn = 373;
        else if (x >= 18) retn = 372;
        else if (x >= 6) retn = 371;
        else if (x >= 4) retn = 370;
        else  retn = 369;
        return retn;
    }
}
